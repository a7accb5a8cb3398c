/*
 * Neither constructor argument is kept; start and launch only build and send an intent.
 */
package starter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welveno.radio.teenage.TeenageActivity
import com.welveno.radio.teenage.TeenageLockScreenActivity

/**
 * The starters of the teenage pages, one per kind: kind 2 opens TeenageActivity (start), kind 3
 * opens TeenageLockScreenActivity (launch) from any context, so in a new task. The second argument
 * is unused; each method belongs to one kind.
 */
@Suppress("UNUSED_PARAMETER")
class TeenagePageLauncher(kind: Int, unused: Int) {
    fun start(activity: Activity) {
        // Started from the activity itself, so no task flag is needed.
        activity.startActivity(Intent(activity, TeenageActivity::class.java))
    }

    fun launch(type: Int, context: Context) {
        val intent = Intent(context, TeenageLockScreenActivity::class.java)
        intent.putExtra("type", type)
        // Starting an activity from a non-Activity context without this flag fails with an
        // AndroidRuntimeException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
