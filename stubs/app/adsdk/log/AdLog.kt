// Stand-in for the maker's ad SDK logger (app.adsdk.log.AdLog): writes to logcat.
package app.adsdk.log

import android.util.Log

object AdLog {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
