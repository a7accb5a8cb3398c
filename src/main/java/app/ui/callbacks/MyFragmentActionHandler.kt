/*
 * Callback for the profile fragment that shows the sleep timer's remaining time, reacts to the
 * timer being switched on or off, or opens a page or dialog for a menu click. When the timer is
 * switched on, kind 1 maps the player's remaining time to text and observes it with a new kind 0
 * handler, so the two kinds form one pipeline. Menu kinds 2 and up receive the clicked View and
 * route it through handleClick.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.channel.CallbackObserver
import app.dialogs.DialogFactory
import app.dialogs.PrivacyDialogHelper
import androidx.lifecycle.Transformations
import com.welveno.radio.databinding.FragmentMyBinding
import com.welveno.radio.teenage.TeenageActivity
import com.welveno.radio.ui.SimpleBrowserActivity
import com.welveno.radio.ui.main.MyFragment
import com.welveno.radio.ui.mine.AboutActivity
import com.welveno.radio.ui.mine.FeedbackActivity
import com.welveno.radio.ui.mine.TimedOffActivity
import mapper.PlayerMapper
import snow.player.lifecycle.PlayerViewModel

/**
 * MyFragment 的回调：
 *   - kind 0 `(String)`：更新定时关闭剩余时间文字
 *   - kind 1 `(Boolean)`：定时关闭开关状态变化
 *   - 其余 `(View)`：各菜单项点击
 */
class MyFragmentActionHandler(
    private val fragment: MyFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * value is cast according to kind, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // 定时器信息更新：(String)→Unit
                val timeLeft = value as String
                (fragment.binding as FragmentMyBinding).tvTimedOff.text = "${timeLeft}后停止播放"
                // The string 00:00 means the timer ran out, so the countdown text is replaced; any
                // other value, such as 12:30, shows as 12:30后停止播放.
                if (timeLeft == "00:00") {
                    (fragment.binding as FragmentMyBinding).tvTimedOff.text = "已关闭"
                }
            }
            1 -> { // 定时关闭状态更新：(Boolean)→Unit
                val enabled = value as Boolean
                if (enabled) {
                    // Reading the view model before it is initialized throws, so the timer is
                    // never observed in an unready state.
                    val vm: PlayerViewModel = fragment.playerViewModel.value
                    if (!vm.initialized) {
                        throw IllegalStateException("PlayerViewModel not initialized yet.")
                    }
                    val source = Transformations.map(vm.sleepTimerTimeLeft, PlayerMapper<Int, String>(vm, 5))
                    // The observation is tied to the fragment's lifecycle, and each true value
                    // registers a further one.
                    source.observe(
                        fragment,
                        CallbackObserver(
                            2,
                            MyFragmentActionHandler(fragment, 0),
                        ),
                    )
                } else {
                    (fragment.binding as FragmentMyBinding).tvTimedOff.text = "已关闭"
                }
            }
            else -> { // 菜单项点击派发：(View)→Unit
                // Every kind other than 0 and 1 treats value as the clicked View.
                handleClick(value as View)
            }
        }
    }

    /** 按 kind 打开对应页面、弹窗或协议网页。 */
    private fun handleClick(view: View) {
        when (kind) {
            // Kinds 0 and 1 never reach here, so the final branch serves kind 10 and any other
            // unlisted value.
            2 -> fragment.startActivity(Intent(fragment.activity, TeenageActivity::class.java))
            3 -> fragment.startActivity(Intent(fragment.activity, TimedOffActivity::class.java))
            4 -> fragment.startActivity(Intent(fragment.activity, FeedbackActivity::class.java))
            // Shows a dialog from DialogFactory instead of starting an activity.
            5 -> DialogFactory.show(fragment.requireActivity())
            6 -> fragment.startActivity(Intent(fragment.activity, AboutActivity::class.java))
            7 -> SimpleBrowserActivity.start(fragment.requireContext(), PrivacyDialogHelper.serviceUrl, "用户协议")
            8 -> SimpleBrowserActivity.start(fragment.requireContext(), PrivacyDialogHelper.policyUrl, "隐私政策")
            9 -> SimpleBrowserActivity.start(fragment.requireContext(), PrivacyDialogHelper.personUrl, "个人信息收集清单")
            else -> SimpleBrowserActivity.start(fragment.requireContext(), PrivacyDialogHelper.thirdUrl, "第三方信息共享清单")
        }
    }
}
