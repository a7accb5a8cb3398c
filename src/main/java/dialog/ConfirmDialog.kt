/*
 * All three settings run in init, before any content view is set. Android requires
 * FEATURE_NO_TITLE to be requested before setContentView and throws otherwise.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window

/**
 * A centred dialog whose whole look comes from the content view the caller sets: no title and a
 * transparent window background, so the layout's own rounded background shows.
 */
class ConfirmDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
    }
}
