/*
 * Lambda that marks the shared teenage mode manager as foreground if it is not yet; the second
 * field references the same lambda.
 */
package app.ui.callbacks

import teenmode.TeenageModeHolder
import com.welveno.radio.teenage.TeenageModeManager

object TeenageModeEnabler {
    val ENABLE_TEENAGE_MODE: () -> Unit = {
        val manager: TeenageModeManager = TeenageModeHolder.instance
        if (!manager.isForeground) {
            manager.isForeground = true
        }
    }
    val ENABLE_TEENAGE_MODE_2: () -> Unit = ENABLE_TEENAGE_MODE
}
