package app.channel.actions

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import adsdk.AdLoader
import app.channel.task.MyChannelAdder
import app.dialogs.DialogFactory
import com.welveno.radio.ui.mychannel.LocalMusicActivity
import com.welveno.radio.ui.mychannel.MyChannelFragment
import com.welveno.radio.ui.mychannel.adapter.MyChannelBean
import kotlinx.coroutines.launch

/**
 * One class serves several callbacks. type picks the handler and fixes the argument's type: 0
 * takes a list, 1 or 2 a String, anything else a View. Any other argument throws
 * ClassCastException.
 */
class MyChannelLambda(
    private val f: MyChannelFragment,
    private val type: Int
) :
    Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        when (type) {
            0 -> f.mAdapter.setNewInstance(p as MutableList<MyChannelBean>)
            1, 2 -> handleNameInput(p as String)
            else -> handleClick(p as View)
        }
    }

    private fun handleNameInput(name: String) {
        when (type) {
            1 -> onAddChannel(name)
            2 -> onRenameChannel(name)
        }
    }

    private fun onAddChannel(text: String) {
        val vm = f.viewModel
        val con = f.requireContext()
        // Launched in the view model's scope, so the work is cancelled when that view model is
        // cleared, not when the fragment's view goes.
        vm.viewModelScope.launch { MyChannelAdder(text, vm, con).add() }
    }

    private fun onRenameChannel(text: String) {
        val vm = f.viewModel
        val con = f.requireContext()
        vm.viewModelScope.launch { MyChannelAdder(text, vm, con).add() }
    }

    private fun handleClick(view: View) {
        when (type) {
            3 -> {
                // The dialog gets a type-1 instance of this class, so the entered name comes back
                // through invoke as an add.
                DialogFactory.showCreateChannelDialog(
                    f.requireActivity(),
                    "新建频道",
                    MyChannelLambda(f, 1)
                )
            }

            4 -> {
                // Types 4, 5 and 6 hand MyChannelPageLambda types 1, 2 and 3 to AdLoader.showThen.
                AdLoader.showThen(
                    f.requireActivity(), MyChannelPageLambda(
                        f, 1
                    )
                )
            }

            5 -> {
                AdLoader.showThen(
                    f.requireActivity(), MyChannelPageLambda(
                        f, 2
                    )
                )
            }

            6 -> {
                AdLoader.showThen(
                    f.requireActivity(), MyChannelPageLambda(
                        f, 3
                    )
                )
            }

            7 -> {
                f.startActivity(Intent(f.activity, LocalMusicActivity::class.java))
            }

            else -> {
                f.startActivity(Intent(f.activity, LocalMusicActivity::class.java))
            }
        }
    }
}
