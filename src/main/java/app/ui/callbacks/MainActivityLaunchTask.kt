package app.ui.callbacks

import com.welveno.radio.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** MainActivity 的协程任务：切换到 IO 调度器执行任务主体。 */
fun mainActivityLaunchTask(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the task body stays off the main thread.
        launchTaskBody(this, activity)
    }
}
