/*
 * An AddChannelBottomDialog callback: kind 0 dismisses the dialog, and any other kind casts the
 * value to a channel name and saves it.
 */
package app.channel

import androidx.lifecycle.lifecycleScope
import com.welveno.radio.dialog.AddChannelBottomDialog
import kotlinx.coroutines.launch

class DialogActionCallback(
    private val dialog: AddChannelBottomDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val channelName = value as String

                // The save runs in the activity's lifecycleScope, which cancels it if that
                // activity is destroyed.
                dialog.activity.lifecycleScope.launch { saveChannelSuspend(channelName, dialog) }
            }
        }
    }
}
