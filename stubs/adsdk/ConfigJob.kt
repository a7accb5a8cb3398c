// Stand-in for the maker's ad SDK config job (adsdk.ConfigJob): it would fetch the remote ad
// configuration; this build has no ad server, so it only logs that nothing was fetched.
package adsdk

import adconfig.AdSdkConfig
import android.app.Application
import app.adsdk.log.AdLog
import kotlinx.coroutines.CoroutineScope

class ConfigJob(private val app: Application, private val config: AdSdkConfig) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdLog.info("CJAdSdk.Init", "no ad server in this build, ad config not fetched.")
    }
}
