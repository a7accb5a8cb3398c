/*
 * Click handler shared by two dialogs, with kind deciding which types the untyped binding, target
 * and action fields are cast to. Kind 0 reads the create-channel name and rejects an empty one
 * with a toast; otherwise it passes the name to target and dismisses action. Any other kind
 * requires the agree checkbox to be ticked, then dismisses the ConfirmDialog and runs the agree
 * callback.
 */
package app.dialogs

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.welveno.radio.databinding.DialogCreateChannelBinding
import com.welveno.radio.databinding.DialogPrivacyStrictBinding
import dialog.ConfirmDialog
import util.ToastUtils

class DialogClickListener(private val binding: ViewBinding, private val activity: FragmentActivity, private val target: Any, private val action: Any, private val kind: Int) : (View) -> Unit {
    /** The privacy dialog's form (kind 1): the dialog to dismiss, then the agree callback. */
    constructor(binding: ViewBinding, activity: FragmentActivity, dialog: ConfirmDialog, agree: () -> Unit) : this(binding, activity, dialog, agree, 1)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val input = (binding as DialogCreateChannelBinding).etName.text.toString()
                // Only the empty string is rejected, so a name made only of spaces is passed on.
                if (input.length == 0) {
                    ToastUtils.showToast(activity, "请输入名称")
                } else {
                    (target as (String) -> Unit).invoke(input)
                    (action as Dialog).dismiss()
                }
            }
            else -> {
                // A wrong binding type for this kind throws ClassCastException here, before any
                // toast.
                if (!(binding as DialogPrivacyStrictBinding).cbAgree.isChecked) {
                    ToastUtils.showToast(activity, "请阅读并同意《用户协议》及《隐私政策》")
                } else {
                    (target as ConfirmDialog).dismiss()
                    (action as () -> Unit).invoke()
                }
            }
        }
    }
}
