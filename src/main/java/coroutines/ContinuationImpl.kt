/*
 * Subclasses supply resumeWith. The context comes from completion when there is one, and is empty
 * when completion is null.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A continuation that runs on behalf of [completion] and shares its context. */
abstract class ContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext
}
