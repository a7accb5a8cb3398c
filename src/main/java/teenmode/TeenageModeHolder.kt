/*
 * The manager is created once, when the object is first used.
 */
package teenmode

import com.welveno.radio.teenage.TeenageModeManager

/**
 * The one shared teenage mode manager. `manager` and `instance` are the same object; the files
 * read it under either name.
 */
object TeenageModeHolder {
    /**
     * JvmField exposes it to Java as a static field, with no getter.
     */
    @JvmField
    val manager: TeenageModeManager = TeenageModeManager()

    @JvmField
    val instance: TeenageModeManager = manager
}
