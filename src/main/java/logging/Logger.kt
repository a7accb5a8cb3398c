/*
 * Static debug logging for Java and Kotlin callers, with two names for one call.
 */
package logging

import timber.log.Timber

/**
 * The app's debug log line, through the Timber tree App plants.
 */
object Logger {
    /**
     * JvmStatic lets Java call Logger.log without going through INSTANCE.
     */
    @JvmStatic
    fun log(msg: String) {
        Timber.d(msg)
    }

    /** The same line under the name ChannelOrderSaver calls (it imports this object as LogUtil). */
    @JvmStatic
    fun debug(msg: String) = log(msg)
}
