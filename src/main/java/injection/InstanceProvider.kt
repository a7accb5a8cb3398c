/*
 * Looks up Koin on every call. Every kind except 11 yields the ChannelProvider. Because of the
 * unchecked cast, a mismatched T fails only where the result is used.
 */
package injection

import environment.AppEnvironment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import provider.ChannelProvider

/**
 * The Koin lookups behind App's injected properties: kind 11 gives the AppEnvironment, kind 12 the
 * channel provider.
 */
class InstanceProvider<T>(private val component: KoinComponent, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        11 -> component.get<AppEnvironment>()
        else -> component.get<ChannelProvider>()
    } as T
}
