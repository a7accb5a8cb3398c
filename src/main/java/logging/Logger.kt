package logging

import timber.log.Timber

/**
 * The app's debug log line, through the Timber tree App plants.
 */
object Logger {
    @JvmStatic
    fun log(msg: String) {
        Timber.d(msg)
    }
}
