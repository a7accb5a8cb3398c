/*
 * An empty ConfigScope receiver block for places that require a configuration callback.
 */
package config

import kotlin.jvm.internal.Lambda

/**
 * 不做任何操作的接收者回调。
 */
object NoOpReceiverLambda : Lambda<Unit>(1), Function1<ConfigScope, Unit> {
    override fun invoke(scope: ConfigScope) {}
}
