/*
 * Loads a time value through the manager's helper and stores it on the manager;
 * TeenageModeLoadCoroutine wraps that load for launch. Success sets fakeModeTime and clears
 * isAppSync, any other result sets isAppSync, and the callback runs after either.
 */
package app.teenage

import app.teenage.result.ModeSuccess
import com.welveno.radio.teenage.TeenageModeManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up load of the server time, in the form App launches it:
 * `launch(block = TeenageModeLoadCoroutine(manager, onLoaded, null))`.
 */
class TeenageModeLoadCoroutine(
    private val manager: TeenageModeManager,
    private val onLoaded: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadTeenageMode(manager) { onLoaded() }
    }
}

internal suspend fun loadTeenageMode(manager: TeenageModeManager, callback: () -> Unit) {
    val helper = manager.helper
    val result = helper.mode.request({ helper.loadMode() }, onError = { })
    when (result) {
        is ModeSuccess<*> -> {
            // Non-String data, or a string that is not a number, throws here before the callback
            // runs.
            manager.fakeModeTime = (result.data as String).toLong()
            manager.isAppSync = false
            callback()
        }
        else -> {
            manager.isAppSync = true
            callback()
        }
    }
}
