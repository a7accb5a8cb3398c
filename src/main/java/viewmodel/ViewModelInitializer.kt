/*
 * Holds an owner and a kind, and when invoked runs the setup that the kind selects on that owner.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.welveno.radio.teenage.TeenageModeManager
import snow.player.lifecycle.PlayerViewModel

/**
 * Initializers, picked by kind:
 * - 5: teenage mode's "loaded" callback (owner = the TeenageModeManager): once the time source is
 *   known, the use-time clock starts;
 * - 3, 7, 10, 11, 12: the owner's player view model (owner = ChannelListDialog, MyFragment,
 *   BottomBarFragment, ChannelListActivity, PlayMusicActivity).
 */
class ViewModelInitializer(private val owner: Any, private val kind: Int) : () -> Any? {
    /**
     * Any kind other than 5 takes the view-model branch. A cast throws ClassCastException when the
     * owner is not of the expected type. ViewModelProvider returns the PlayerViewModel already in
     * the owner's store, and creates one only when none is there.
     */
    override fun invoke(): Any? = when (kind) {
        5 -> (owner as TeenageModeManager).startTicker()
        else -> ViewModelProvider(owner as ViewModelStoreOwner)[PlayerViewModel::class.java]
    }
}
