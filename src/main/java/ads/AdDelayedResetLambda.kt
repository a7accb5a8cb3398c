/*
 * Flags the shared AdState as failed and not loading and drops any ad, then queues an
 * AdRefreshRunnable with argument 1 on the container.
 */
package ads

import android.view.ViewGroup
import com.welveno.radio.ui.adapter.BaseListAdAdapter
import kotlin.jvm.internal.Lambda

/**
 * 广告未能展示时的回调：清空状态，500ms 后投递 AdRefreshRunnable。
 */
class AdDelayedResetLambda(
    private val adState: AdState,
    private val container: ViewGroup,
    private val adapter: BaseListAdAdapter<*>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        adState.apply {
            ad = null
            isLoading = false
            isFailed = true
        }
        val runnable = AdRefreshRunnable(adapter, 1)
        // postDelayed runs the refresh later on the view's handler, not inside this callback.
        container.postDelayed(runnable, 500L)
    }
}
