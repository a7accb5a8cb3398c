// Stand-in for the maker's ad SDK loader (adsdk.AdLoader): it loads no ad. A native slot reports a
// failed load (so a banner or list slot stays empty), and every "show an ad, then continue" call
// runs its continuation at once.
package adsdk

import adconfig.AdConfig
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object AdLoader {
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
