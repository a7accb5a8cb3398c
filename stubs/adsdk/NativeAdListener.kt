// Stand-in for the maker's ad SDK native-ad listener (adsdk.NativeAdListener): keeps what it is
// given; with no ad rendered, nothing calls it.
package adsdk

import adconfig.AdConfig

class NativeAdListener(
    val adType: AdType,
    val adConfig: AdConfig?,
    val onClosed: () -> Unit,
    val flags: Int,
)
