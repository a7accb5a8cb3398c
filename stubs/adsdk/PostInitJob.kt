// Stand-in for the maker's ad SDK post-init job (adsdk.PostInitJob): reports the device through
// the SDK's own reportDeviceInfo (app/adsdk).
package adsdk

import app.adsdk.reportDeviceInfo
import kotlinx.coroutines.CoroutineScope

class PostInitJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reportDeviceInfo()
    }
}
