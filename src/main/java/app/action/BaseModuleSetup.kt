/*
 * Koin module setup that registers two singletons. Each is built on first request with the Android
 * context Koin was started with.
 */
package app.action

import app.apkchannel.ApkChannelReader
import environment.AppEnvironment
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import provider.ChannelProvider

/**
 * The first module: the distribution-channel reader and the start-up environment.
 */
object BaseModuleSetup : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Requests for ChannelProvider get this ApkChannelReader.
        module.single<ChannelProvider> { ApkChannelReader(androidContext()) }
        module.single { AppEnvironment(androidContext()) }
    }
}
