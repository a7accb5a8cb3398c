/*
 * An AddChannelDialog callback: kind 0 dismisses the dialog, and any other kind casts the value to
 * a channel name and saves it through the dialog's host activity.
 */
package app.channel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welveno.radio.dialog.AddChannelDialog
import kotlinx.coroutines.launch

class FragmentDialogActionCallback(
    private val dialog: AddChannelDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                val channelName = value as String

                val context = dialog.context
                // Only a FragmentActivity context provides the lifecycleScope. With any other
                // context, the name is dropped and nothing is saved.
                if (context is FragmentActivity) {
                    context.lifecycleScope.launch { saveChannelFragmentSuspend(channelName, dialog, context) }
                }
            }
        }
    }
}
