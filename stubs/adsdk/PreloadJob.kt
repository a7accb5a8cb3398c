// Stand-in for the maker's ad SDK start-up job (adsdk.PreloadJob): refreshes the ad blacklist
// through the SDK's own updateBlacklist (app/adsdk).
package adsdk

import app.adsdk.updateBlacklist
import kotlinx.coroutines.CoroutineScope

class PreloadJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateBlacklist()
    }
}
