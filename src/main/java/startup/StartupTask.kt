/*
 * Runs only after consent, and goes on with the chain from AdLoader's callback rather than
 * straight away.
 */
package startup

import adsdk.AdLoader
import androidx.fragment.app.FragmentActivity
import com.welveno.android.ad.repository.localcache.AdLocalCache

/**
 * A start-up ad step: once privacy consent is given, the ad SDK may show its ad, then the chain
 * goes on (the SDK here shows none and continues at once).
 */
class StartupTask(private val activity: FragmentActivity) : LaunchTask {
    override fun isEnabled(): Boolean = AdLocalCache.isPrivacyAgree()

    override fun execute(chain: LaunchChain) {
        // If AdLoader never calls back, the chain stops here.
        AdLoader.execute(activity) { chain.next() }
    }
}
