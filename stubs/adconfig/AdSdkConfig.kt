// Stand-in for the maker's ad SDK configuration (adconfig.AdSdkConfig): holds what App hands over.
package adconfig

import provider.ChannelProvider

class AdSdkConfig(
    val adApi: Any?,
    val adRepository: Any?,
    val channelProvider: ChannelProvider,
    val statistics: Any?,
    val adCache: Any?,
    val appInfo: Any?,
    val is005Channel: Boolean,
) {
    /** No statistics key is configured in this build; Umeng's pre-init gets an empty key. */
    val umengKey: String = ""
}
