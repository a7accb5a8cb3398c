/*
 * A function object with no arguments; each call shows the contact dialog over the lock-screen
 * activity it holds.
 */
package actions

import app.dialogs.DialogFactory
import com.welveno.radio.teenage.TeenageLockScreenActivity

/** Kind 4: the lock screen's "联系客服" link opens the customer-service dialog. */
@Suppress("UNUSED_PARAMETER")
class ContactDialogAction(private val activity: TeenageLockScreenActivity, kind: Int) : () -> Unit {
    override fun invoke() {
        DialogFactory.showContactDialog(activity)
    }
}
