/*
 * Click listener that dismisses its ConfirmDialog. Kinds 0 to 3 and any other value all run the
 * same dismiss, and the clicked view is ignored.
 */
package app.dialogs

import android.view.View
import dialog.ConfirmDialog

class DismissClickListener(private val dialog: ConfirmDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        onViewClick(view)
    }

    private fun onViewClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
