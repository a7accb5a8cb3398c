/*
 * Callback for the sound-line test screen that styles a span, shows an ad before a deferred
 * action, or refreshes the fragment, depending on kind.
 */
package app.ui.callbacks

import adsdk.AdLoader
import app.common.DeferredAction
import com.welveno.radio.ui.main.SoundLineTestFragment
import com.kykj.ytkjradio.R
import config.SpanBuilder

/**
 * SoundLineTestFragment 的回调：
 *   - kind 0：(SpanBuilder)→Unit 设置前景色和字号
 *   - kind 1：点击后交给 AdLoader 处理
 *   - 其余：点击刷新
 */
class SoundLineTestClickHandler(
    private val fragment: SoundLineTestFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { // SpanBuilder 字样染色，字号 24sp
                val span = arg as SpanBuilder
                // If the fragment has no context, the color is set to null.
                span.foregroundColor = fragment.context?.getColor(R.color.colorAccent)
                // Converts 24sp to pixels with rounding: at scaledDensity 3.0 this is 72.5,
                // truncated to 72.
                span.absoluteSize =
                    (24 * fragment.requireContext().resources.displayMetrics.scaledDensity + 0.5f).toInt()
            }
            1 -> {
                AdLoader.showAd(fragment.requireActivity(), DeferredAction(fragment, 8))
            }
            else -> { // refresh 点击
                fragment.refresh()
            }
        }
    }
}
