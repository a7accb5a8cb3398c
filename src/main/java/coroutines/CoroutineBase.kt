/*
 * Unlike ContinuationImpl, the context is always empty, even when completion is set. Subclasses
 * supply resumeWith.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A restricted continuation: it runs in no context of its own (empty), on behalf of [completion]. */
abstract class CoroutineBase(val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
