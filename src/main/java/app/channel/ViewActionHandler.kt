package app.channel

import android.app.Activity
import android.view.View
import com.welveno.radio.databinding.DialogPrivacyBinding
import com.welveno.radio.dialog.TimedOffDialog
import com.welveno.radio.teenage.TeenageActivity
import dialog.ConfirmDialog
import kotlin.jvm.internal.Ref
import app.common.PostedPairAction

/**
 * Kinds 0 to 2 handle clicks and any other kind handles a Throwable; the three slots change
 * meaning by kind.
 */
class ViewActionHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?) -> Unit {
    /** The privacy dialog's agree click (kind 2), as PrivacyDialogHelper builds it. */
    constructor(binding: DialogPrivacyBinding, dialog: ConfirmDialog, agree: () -> Unit) : this(2, binding, dialog, agree)

    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                // Hours and minutes combine into minutes: 1 h 30 min gives 90.
                val totalMinutes = (first as Ref.IntRef).element * 60 + (second as Ref.IntRef).element
                val dialog = third as TimedOffDialog
                // The callback runs before dismiss, so it gets the total while the dialog is still
                // open.
                // The dialog's callback takes the two wheels, (hours, minutes); the receiver adds them up.
                dialog.callback((first as Ref.IntRef).element to (second as Ref.IntRef).element)
                dialog.dismiss()
            }
            1 -> {
                TeenageActivity.launcher.start(first as Activity)
                (second as ConfirmDialog).dismiss()
                (third as () -> Unit).invoke()
            }
            else -> {
                val binding = first as DialogPrivacyBinding
                // The check mark is shown first; the follow-up runs 500 ms later.
                binding.checkView.isSelected = true

                val dialog = second as ConfirmDialog
                val callback = third as () -> Unit

                val runnable = PostedPairAction(11, dialog, callback)
                binding.checkView.postDelayed(runnable, 500)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1, 2 -> handleClick(value as View)
            else -> invoke(value as Throwable)
        }
    }

    // Kinds 3 and up do nothing with the Throwable; nothing in the app builds those kinds.
    fun invoke(throwable: Throwable) {
        when (kind) {
            3 -> {
            }
            else -> {
            }
        }
    }
}
