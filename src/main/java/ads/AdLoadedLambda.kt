/*
 * Stores a newly loaded ad in the shared AdState and marks it loaded and no longer loading, then
 * queues an AdRefreshRunnable with argument 0 after 500 ms.
 */
package ads

import adsdk.Ad
import android.view.ViewGroup
import com.welveno.radio.ui.adapter.BaseListAdAdapter
import kotlin.jvm.internal.Lambda

/**
 * 广告加载回调：记录广告并更新状态，500ms 后投递 AdRefreshRunnable。
 */
class AdLoadedLambda(
    private val adState: AdState,
    private val container: ViewGroup,
    private val adapter: BaseListAdAdapter<*>,
) : Lambda<Unit>(3), Function3<Ad, Int, Int, Unit> {
    /**
     * Both Int arguments are ignored.
     */
    override fun invoke(loadedAd: Ad, p2: Int, p3: Int) {
        adState.apply {
            ad = loadedAd
            isLoaded = true
            isLoading = false
        }
        val runnable = AdRefreshRunnable(adapter, 0)
        container.postDelayed(runnable, 500L)
    }
}
