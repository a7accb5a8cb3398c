/*
 * Handles the My Channel page's list updates, name input and button clicks. The branch is chosen
 * by the type fixed at construction, and the single argument is cast to whatever that branch
 * expects. Type 0 replaces the adapter's list, and types 1 and 2 take a channel name and launch an
 * add task in the view model scope. Types 3 and up take a clicked view. Type 3 opens a name dialog
 * wired to a new instance of type 1. Types 4 to 6 show an ad through AdLoader and then run
 * MyChannelPageLambda with types 1 to 3.
 */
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

class MyChannelLambda(
    private val fragment: MyChannelFragment,
    private val type: Int
) :
    Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        when (type) {
            // The generic cast is unchecked because of erasure, so a list holding other element
            // types fails only later, when the adapter reads an item.
            0 -> fragment.mAdapter.setNewInstance(p as MutableList<MyChannelBean>)
            // A non-String argument throws ClassCastException here.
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

    private fun onAddChannel(name: String) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        viewModel.viewModelScope.launch { MyChannelAdder(name, viewModel, context).add() }
    }

    private fun onRenameChannel(name: String) {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        viewModel.viewModelScope.launch { MyChannelAdder(name, viewModel, context).add() }
    }

    /**
     * The view argument is never read; only the type decides the action, and every type from 7 up
     * opens the local music screen.
     */
    private fun handleClick(view: View) {
        when (type) {
            3 -> {
                DialogFactory.showCreateChannelDialog(
                    fragment.requireActivity(),
                    "新建频道",
                    MyChannelLambda(fragment, 1)
                )
            }

            4 -> {
                AdLoader.showThen(
                    fragment.requireActivity(), MyChannelPageLambda(
                        fragment, 1
                    )
                )
            }

            5 -> {
                AdLoader.showThen(
                    fragment.requireActivity(), MyChannelPageLambda(
                        fragment, 2
                    )
                )
            }

            6 -> {
                AdLoader.showThen(
                    fragment.requireActivity(), MyChannelPageLambda(
                        fragment, 3
                    )
                )
            }

            7 -> {
                fragment.startActivity(Intent(fragment.activity, LocalMusicActivity::class.java))
            }

            else -> {
                fragment.startActivity(Intent(fragment.activity, LocalMusicActivity::class.java))
            }
        }
    }
}
