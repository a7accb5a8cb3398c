/*
 * Base for suspend lambdas with two parameters, which reports arity 2 through FunctionBase.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/** 挂起 lambda 基类（arity 固定为 2）。 */
abstract class SuspendLambdaArity2(completion: Continuation<Any?>?) : CoroutineBase(completion), FunctionBase<Any?> {
    override val arity: Int = 2

    /**
     * A lambda with no completion prints as a plain lambda.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
