/*
 * A suspend function object. Reading dependencies.value builds AppEnvironment's dependency bundle
 * on first use, and that is the moment the ChannelProvider is resolved from Koin.
 */
package environment

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import logging.SdkLog

/**
 * Logs the environment the app started in: system, device and distribution channel.
 */
class EnvironmentJob(private val environment: AppEnvironment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = environment.dependencies.value.channelProvider.value.readChannel()
        SdkLog.log(
            "Environment",
            "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}, channel $channel"
        )
    }
}
