/*
 * Lifecycle callbacks that track the app's activities. Creating an activity pushes it onto
 * activities, and resuming it makes it current. Destroying it removes it and, when it was current,
 * moves current to the newest activity left.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

/**
 * Keeps the app's open activities in start order and the one currently in front.
 */
class ActivityStack : Application.ActivityLifecycleCallbacks {
    var activities: Stack<Activity> = Stack()
    var current: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (current === activity) {
            // Example: A and B are created and B is resumed, so current is B. Destroying B makes
            // current A, the top of the stack. Destroying the last activity leaves current null.
            current = activities.lastOrNull()
        }
    }

    companion object {
        @JvmStatic
        var instance: ActivityStack? = null
    }
}
