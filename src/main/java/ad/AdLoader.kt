/*
 * Puts a native ad view into a container when the ad switch is on. Of the SDK call's three
 * callbacks, only the middle one does anything: it places the view.
 */
package ad

import adconfig.AdSwitch
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import adsdk.AdLoader as SdkAdLoader

/**
 * The pages' banner slot: asks the ad SDK for an ad for [container] and puts the ad's view into
 * it. With ads off, or when no ad loads, the slot stays empty.
 */
object AdLoader {
    @JvmStatic
    fun load(activity: FragmentActivity, container: ViewGroup) {
        if (!AdSwitch.isEnabled()) return
        SdkAdLoader.loadNativeAd(activity, container, {}, { ad, _, _ ->
            val adView = ad.adView
            if (adView != null) {
                (adView.parent as? ViewGroup)?.removeView(adView)
                // The view is first detached from any earlier parent, because addView throws
                // IllegalStateException for a view that still has one. Clearing the container
                // keeps a single ad in the slot.
                container.removeAllViews()
                container.addView(adView)
            }
        }, {})
    }
}
