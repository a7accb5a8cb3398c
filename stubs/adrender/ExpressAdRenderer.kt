// Stand-in for the maker's ad SDK template-ad renderer (adrender.ExpressAdRenderer): there is no ad
// to draw, so the container stays empty.
package adrender

import adsdk.NativeAdListener
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

class ExpressAdRenderer(private val container: ViewGroup, private val activity: FragmentActivity) {
    fun render(ad: ExpressAd, listener: NativeAdListener) {
    }
}
