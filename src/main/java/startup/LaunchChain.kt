/*
 * Holds the task list and the running task; next is both the start call and the continuation.
 */
package startup

/**
 * Runs the enabled tasks one after another, in list order, then [onComplete]. The caller starts
 * the first enabled task; each task calls [next] when done.
 */
class LaunchChain(val tasks: List<LaunchTask>, private val onComplete: () -> Unit) {
    var current: LaunchTask? = null

    fun next() {
        // Resumes after the current task's index; with no current task it starts from 0.
        val from = current?.let { tasks.indexOf(it) + 1 } ?: 0
        // isEnabled is asked only when a task is reached, so an earlier task can enable a later
        // one: PrivacyTask stores consent, then StartupTask reports enabled.
        val following = tasks.drop(from).firstOrNull { it.isEnabled() }
        current = following
        if (following != null) {
            following.execute(this)
        } else {
            onComplete()
        }
    }
}
