// Stand-in for the maker's ad SDK self-rendered native ad (adrender.SelfRenderAd).
package adrender

import adsdk.Ad

class SelfRenderAd : Ad()
