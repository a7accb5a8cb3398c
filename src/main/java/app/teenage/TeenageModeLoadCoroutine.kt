package app.teenage

import app.teenage.result.ModeSuccess
import com.welveno.radio.teenage.TeenageModeManager

internal suspend fun loadTeenageMode(instance: TeenageModeManager, callback: () -> Unit) {
    val h = instance.helper
    val result = h.mode.request({ h.loadMode() }, onError = { })
    when (result) {
        is ModeSuccess<*> -> {
            // Throws if data is not a String holding a valid Long. In that case the callback is
            // skipped.
            instance.fakeModeTime = (result.data as String).toLong()
            instance.isAppSync = false
            callback()
        }
        else -> {
            // Any non-success result sets isAppSync to true.
            instance.isAppSync = true
            callback()
        }
    }
}
