// Stand-in for the maker's ad SDK holder (app.adsdk.AdSdkHolder): hands out the repository App put
// into the SDK's configuration.
package app.adsdk

import adsdk.AdSdk

object AdSdkHolder {
    @JvmStatic
    fun repository(): Any? = AdSdk.requireConfig().adRepository
}
