/*
 * A click action that opens DialogFactory's contact dialog for the password activity when invoked.
 */
package app.teenage

import com.welveno.radio.teenage.TeenagePasswordActivity
import app.dialogs.DialogFactory

class PasswordResetAction(private val activity: TeenagePasswordActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        DialogFactory.showContactDialog(activity)
    }
}
