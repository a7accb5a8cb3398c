/*
 * Dismisses the held dialog when invoked. Its (Any?) -> Unit shape lets it serve callbacks that
 * pass the clicked object untyped.
 */
package app.dialogs

import android.app.Dialog
import android.view.View

/**
 * Every kind dismisses the dialog, but clicked must still be a View or the cast throws
 * ClassCastException.
 */
class DialogDismissHandler(private val dialog: Dialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        when (kind) {
            0 -> {
                // view is never read. The cast only enforces the argument type.
                val view = clicked as View
                // The inner when tests the same kind, so under outer kind 0 only its 0 arm runs.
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
                val view = clicked as View
                // In this branch kind is never 0, so only the else arm runs.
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
