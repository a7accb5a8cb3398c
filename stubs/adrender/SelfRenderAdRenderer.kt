// Stand-in for the maker's ad SDK self-render renderer (adrender.SelfRenderAdRenderer): there is
// no ad to draw, so the container stays empty.
package adrender

import adsdk.NativeAdListener
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

class SelfRenderAdRenderer(private val container: ViewGroup, private val activity: FragmentActivity) {
    fun render(ad: SelfRenderAd, listener: NativeAdListener) {
    }
}
