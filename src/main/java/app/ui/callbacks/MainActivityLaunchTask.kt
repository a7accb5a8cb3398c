package app.ui.callbacks

import com.bumptech.glide.Glide
import com.welveno.radio.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** MainActivity 的协程任务：切换到 IO 调度器执行任务主体。 */
fun mainActivityLaunchTask(activity: MainActivity): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the task body stays off the main thread.
        launchTaskBody(this, activity)
    }
}

/** The same task in the form MainActivity.onDestroy launches it: `MainActivityLaunchTask(this, null)`. */
class MainActivityLaunchTask(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainActivityLaunchTask(activity).invoke(scope)
}

/** Clears Glide's disk cache, which Glide allows only off the main thread (the memory cache was cleared before). */
@Suppress("UNUSED_PARAMETER")
fun launchTaskBody(scope: CoroutineScope, activity: MainActivity) {
    Glide.get(activity).clearDiskCache()
}
