/*
 * Turns a ConfirmDialog and an action into a (View) -> Unit click callback. Both secondary
 * constructors delegate to the primary one, and the clicked view is ignored. Only dismissBehavior
 * decides whether dismiss or the action runs first.
 */
package app.teenage

import android.view.View
import dialog.ConfirmDialog

class DialogDismissClickListener(private val dialog: ConfirmDialog, private val action: () -> Unit, private val dismissBehavior: Int) : (View) -> Unit {
    /** The two-argument form (PrivacyDialogHelper's disagree button): dismiss, then the callback. */
    constructor(dialog: ConfirmDialog, action: () -> Unit) : this(dialog, action, 0)

    constructor(action: () -> Unit, dialog: ConfirmDialog, dismissBehavior: Int) : this(dialog, action, dismissBehavior)

    override fun invoke(view: View) {
        // 1 到 7 先执行回调再关闭弹窗，其余先关闭弹窗再执行回调
        if (dismissBehavior in 1..7) {
            action()
            dialog.dismiss()
        } else {
            dialog.dismiss()
            action()
        }
    }
}
