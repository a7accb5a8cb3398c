/*
 * The switches are AtomicBoolean, so they can be changed and read across threads without locking.
 * All of them start false, and presetChannel starts null.
 */
package config

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Build-time channel settings read by ApkChannelReader.getChannelCode. This build sets none: no
 * preset channel and every channel flag off, so the code falls back to the channel in the APK.
 */
object AppConfig {
    @JvmField
    val presetChannel: String? = null

    @JvmField
    val channel001Enabled = AtomicBoolean(false)

    @JvmField
    val channel002Enabled = AtomicBoolean(false)

    @JvmField
    val channel004Enabled = AtomicBoolean(false)

    /** Makes sure the settings above are initialised before they are read. */
    @JvmStatic
    fun load() {
    }
}
