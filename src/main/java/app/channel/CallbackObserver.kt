/*
 * Wraps a function that takes Any? as a LiveData Observer, so each changed value goes straight to
 * that function.
 */
package app.channel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(private val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /** For Java callers passing the Int-typed no-op (MyChannelFragment's count observer). */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, function: app.channel.actions.NoOpIntCallback) : this(kind, function as (Any?) -> Unit)

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality depends only on the wrapped function, so a new wrapper around the same function
     * counts as the same observer when it is removed.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate
    }

    /**
     * Hashes the function, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

}
