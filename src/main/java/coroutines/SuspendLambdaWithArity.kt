/*
 * Base for suspend lambdas built on ContinuationImpl, with the arity supplied by the subclass
 * constructor.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * 带显式 arity 的挂起 lambda 基类。
 */
abstract class SuspendLambdaWithArity(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    /**
     * Without a completion, it prints as a lambda signature.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
