// Stand-in for the maker's ad SDK template ("express") native ad (adrender.ExpressAd).
package adrender

import adsdk.Ad

class ExpressAd : Ad()
