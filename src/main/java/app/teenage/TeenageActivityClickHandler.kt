/*
 * Click handler for TeenageActivity: type 0 closes the activity, and any other type opens
 * TeenagePasswordActivity.
 */
package app.teenage

import android.view.View
import teenmode.TeenageModeHolder
import com.welveno.radio.teenage.TeenageActivity
import com.welveno.radio.teenage.TeenagePasswordActivity

class TeenageActivityClickHandler(private val activity: TeenageActivity, private val clickType: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (clickType) {
            0 -> activity.finish()
            else -> {
                // The mode is 2 while teen mode is open; otherwise it is 1 if the saved password
                // is non-empty, else 0.
                val mode = if (activity.isModeOpen) 2 else (if (TeenageModeHolder.instance.password.length > 0) 1 else 0)
                TeenagePasswordActivity.start(mode, activity)
            }
        }
    }
}
