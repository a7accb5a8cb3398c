/*
 * One setup object per Koin module; invoke registers the definitions for its kind. Kinds 2 and 3
 * add view model definitions. Any other kind, here 4, adds the teenage helper and a singleton
 * Retrofit Api.
 */
package app.action

import app.teenage.TeenageHelper
import com.welveno.android.repository.network.api.service.Api
import com.welveno.radio.ui.mine.viewmodel.TimedOffViewModel
import com.welveno.radio.ui.mychannel.viewmodel.ChannelListViewModel
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import com.welveno.radio.ui.mychannel.viewmodel.PlayMusicViewModel
import com.welveno.radio.ui.viewmodel.TabSwitchInsertAdViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The other three modules: CHANNEL_VIEW_MODELS the channel screens' view models, OTHER_VIEW_MODELS
 * the other screens' view models, SERVER teenage mode's server helper and the server Api it calls.
 */
class ModuleSetup(private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // SERVER is ModuleSetup(4), which matches neither 2 nor 3 and so takes the else branch.
        when (kind) {
            2 -> {
                module.viewModel { MyChannelViewModel() }
                module.viewModel { ChannelListViewModel() }
                module.viewModel { LocalMusicViewModel() }
                module.viewModel { PlayMusicViewModel() }
            }
            3 -> {
                module.viewModel { TabSwitchInsertAdViewModel() }
                module.viewModel { TimedOffViewModel() }
            }
            else -> {
                module.single { TeenageHelper() }
                module.single {
                    // This Retrofit build runs once, on the first request for Api. It reads the
                    // Koin property "baseUrl", which must be set by then, and Retrofit rejects a
                    // base URL whose path does not end in a slash.
                    Retrofit.Builder().baseUrl(getProperty<String>("baseUrl"))
                        .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CHANNEL_VIEW_MODELS = ModuleSetup(2)

        @JvmField
        val OTHER_VIEW_MODELS = ModuleSetup(3)

        @JvmField
        val SERVER = ModuleSetup(4)
    }
}
