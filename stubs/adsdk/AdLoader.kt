// Stand-in for the maker's ad SDK loader (adsdk.AdLoader, also called as ad./ads./app.ads.AdLoader):
// it loads no ad. A banner slot stays empty, a native slot reports a failed load, and every
// "show an ad, then continue" call runs its continuation at once.
package adsdk

import adconfig.AdConfig
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object AdLoader {
    /** Banner/feed slot: no ad is loaded, so the container is left as it is. */
    @JvmStatic
    fun load(activity: FragmentActivity, container: ViewGroup) {
    }

    @JvmStatic
    fun load(activity: FragmentActivity, then: Function0<*>) {
        then()
    }

    @JvmStatic
    fun execute(activity: FragmentActivity, then: Function0<*>) {
        then()
    }

    @JvmStatic
    fun showThen(activity: FragmentActivity, then: Function0<*>) {
        then()
    }

    @JvmStatic
    fun showAd(activity: FragmentActivity, then: Function0<*>) {
        then()
    }

    /** No ad configuration was fetched (no ad server). */
    @JvmStatic
    fun getAdConfig(activity: FragmentActivity): AdConfig? = null

    /** Native slot: nothing to load, so the load fails at once. */
    @JvmStatic
    fun loadNativeAd(
        activity: FragmentActivity,
        container: ViewGroup,
        onShow: (Ad) -> Unit,
        onLoaded: (Ad, Int, Int) -> Unit,
        onFailed: () -> Unit,
    ) {
        onFailed()
    }
}
