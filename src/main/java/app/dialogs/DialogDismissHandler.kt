package app.dialogs

import android.app.Dialog
import android.view.View

/**
 * Every kind dismisses the dialog, but p1 must still be a View or the cast throws
 * ClassCastException.
 */
class DialogDismissHandler(private val dialog: Dialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                when (kind) {
                    0 -> {
                        dialog.dismiss()
                    }
                    else -> {
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                val view = p1 as View
                when (kind) {
                    0 -> {
                        dialog.dismiss()
                    }
                    else -> {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
