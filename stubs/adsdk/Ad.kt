// Stand-in for the maker's ad SDK loaded-ad type (adsdk.Ad). No ad is ever loaded here.
package adsdk

import android.view.View

open class Ad {
    var adView: View? = null
}
