/*
 * Factory lambda that resolves a Koin-provided ViewModel, chosen by an integer, against the
 * activity's own store and Koin scope.
 */
package app.ui.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.welveno.radio.ui.mine.viewmodel.TimedOffViewModel
import com.welveno.radio.ui.mychannel.viewmodel.ChannelListViewModel
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import com.welveno.radio.ui.mychannel.viewmodel.PlayMusicViewModel
import com.welveno.radio.ui.viewmodel.TabSwitchInsertAdViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * ViewModel 工厂：从 activity 拿到 viewModelStore 和 defaultViewModelCreationExtras，
 * 再按 vmClass 解析对应的 ViewModel（0 TabSwitchInsertAdViewModel，1 TimedOffViewModel，
 * 2 ChannelListViewModel，3 LocalMusicViewModel，其余 PlayMusicViewModel）。
 */
class ViewModelProviderLambda(
    private val activity: ComponentActivity,
    private val vmClass: Int,
) : () -> ViewModel {
    /**
     * Because the store is the activity's, repeated calls for the same class return the instance
     * already held there, so the ViewModel lives as long as that store.
     */
    override fun invoke(): ViewModel {
        // Reading viewModelStore requires the activity to be attached to the application; before
        // that it throws.
        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        // Every branch gets the same store, extras and scope; only the ViewModel class
        // differs.
        val koinScope = activity.getKoinScope()
        // Values 0 to 3 pick a specific class; any other value, such as 7 or -1, resolves
        // PlayMusicViewModel.
        return when (vmClass) {
            0 -> resolveViewModel(TabSwitchInsertAdViewModel::class, store, extras = extras, scope = koinScope)
            1 -> resolveViewModel(TimedOffViewModel::class, store, extras = extras, scope = koinScope)
            2 -> resolveViewModel(ChannelListViewModel::class, store, extras = extras, scope = koinScope)
            3 -> resolveViewModel(LocalMusicViewModel::class, store, extras = extras, scope = koinScope)
            else -> resolveViewModel(PlayMusicViewModel::class, store, extras = extras, scope = koinScope)
        }
    }
}
