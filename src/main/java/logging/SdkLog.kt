/*
 * Tagged info logging through Timber.
 */
package logging

import timber.log.Timber

/**
 * The app's log: the tree App plants into Timber, and a tagged info line.
 */
object SdkLog {
    val tree: Timber.Tree = Timber.DebugTree()

    fun log(tag: String, msg: String) {
        // Timber.tag applies to the next log call only, so the tag is set on every call.
        Timber.tag(tag).i(msg)
    }
}
