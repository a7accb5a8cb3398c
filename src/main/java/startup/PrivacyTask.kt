/*
 * Enabled only while AdLocalCache holds no agreement, so it stops running once consent is stored.
 */
package startup

import androidx.fragment.app.FragmentActivity
import app.dialogs.PrivacyDialogHelper
import com.welveno.android.ad.repository.localcache.AdLocalCache

/**
 * Asks for privacy consent while none is stored. Agree stores it, tells the listener and goes on
 * with the chain; disagree stores nothing and tells the listener, which closes the app.
 */
class PrivacyTask(private val activity: FragmentActivity, private val listener: PrivacyListener) : LaunchTask {
    override fun isEnabled(): Boolean = !AdLocalCache.isPrivacyAgree()

    override fun execute(chain: LaunchChain) {
        // On disagree next is never called, so the chain and its onComplete stop here.
        PrivacyDialogHelper.showPrivacyDialog(
            activity,
            true,
            {
                // Stored before next, so StartupTask, which needs consent, finds itself enabled
                // when the chain reaches it.
                AdLocalCache.setPrivacyAgree(true)
                listener.onPrivacyAgreed()
                chain.next()
            },
            { listener.onPrivacyDisagreed() }
        )
    }
}
