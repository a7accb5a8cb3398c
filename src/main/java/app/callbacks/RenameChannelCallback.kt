/*
 * A Function1 callback that turns a dialog's result into a rename job on the fragment's view model
 * scope.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.channel.task.RenameChannelJob
import com.welveno.radio.ui.mychannel.MyChannelFragment
import kotlinx.coroutines.launch

/**
 * Gets the name typed in the "重命名" dialog of the home tab's channel menu and renames the
 * channel of the row at position through RenameChannelJob (a taken name only toasts "已存在").
 * kind 1 is the only one built (ChannelActionLambda kind 0).
 */
class RenameChannelCallback(
    private val position: Int,
    private val kind: Int,
    private val fragment: MyChannelFragment
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        // The value must be a String; anything else, null included, throws ClassCastException.
        val name = value as String
        val viewModel = fragment.viewModel
        val entity = fragment.mAdapter.data[position].entity
        // requireContext runs inside the coroutine and throws IllegalStateException if the
        // fragment is no longer attached by then.
        viewModel.viewModelScope.launch { RenameChannelJob(name, entity, viewModel, fragment.requireContext())() }
    }
}
