/*
 * Runs one channel action, chosen by the type given at construction: rename a channel, delete it
 * after confirmation, or clear an ad flag for a tab. Type 2 shows a confirmation dialog. Its
 * confirm button holds a new instance of this class with type 1 for the same position, so deletion
 * runs only after the user confirms. Deletion is launched in the view model's coroutine scope.
 */
package app.channel.actions

import androidx.lifecycle.viewModelScope
import app.callbacks.RenameChannelCallback
import app.channel.task.MyChannelRemover
import app.dialogs.DialogFactory
import app.dialogs.DismissClickListener
import app.teenage.DialogDismissClickListener
import util.IoUtils
import dialog.ConfirmDialog
import com.welveno.radio.databinding.DialogDeleteChannelBinding
import com.welveno.radio.ui.main.MainActivity
import com.welveno.radio.ui.main.MainActivity.Companion.tabSwitchViewModel
import com.welveno.radio.ui.mychannel.MyChannelFragment
import com.welveno.radio.ui.mychannel.adapter.MyChannelBean
import kotlinx.coroutines.launch

/**
 * For types 0 to 2, host must be a MyChannelFragment. Otherwise it must be a MainActivity. Any other
 * object throws ClassCastException.
 */
class ChannelActionLambda(
    private val position: Int,
    private val type: Int,
    private val host: Any
) :
    Function0<Unit> {
    override operator fun invoke() {
        // Any value other than 0, 1 or 2, negative ones included, reaches hideAd.
        when (type) {
            0 -> showRenameChannelDialog()
            1 -> handleDeleteChannel()
            2 -> showDeleteChannelDialog()
            else -> hideAd()
        }
    }

    private fun showDeleteChannelDialog() {
        val fragment = host as MyChannelFragment
        val activity = fragment.requireActivity()
        val onConfirm = ChannelActionLambda(position, 1, fragment)
        val dialog = ConfirmDialog(activity)
        val binding = DialogDeleteChannelBinding.inflate(activity.layoutInflater)
        IoUtils.onClick(binding.btnCancel, DismissClickListener(dialog, 1))
        // The confirm button dismisses the dialog and runs the delete action
        IoUtils.onClick(binding.btnConfirm, DialogDismissClickListener(onConfirm, dialog, 1))
        // Back presses and touches outside are both disabled, so the dialog can only be closed
        // through its two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun hideAd() {
        val mainActivity = (host as MainActivity)
        // Stores false under this position, so a repeated call only writes false again.
        mainActivity.tabSwitchViewModel.tabAdFlags.put(
            position,
            false
        )
    }

    private fun handleDeleteChannel() {
        val fragment = host as MyChannelFragment
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        // The item is looked up when this runs, not when the dialog opened. An index past the end
        // of the list throws, and an item that is not a MyChannelBean throws ClassCastException.
        val entity = (fragment.mAdapter.data.get(position) as MyChannelBean).entity
        viewModel.viewModelScope.launch { MyChannelRemover(entity, context, viewModel).remove() }
    }

    private fun showRenameChannelDialog() {
        val fragment = host as MyChannelFragment
        DialogFactory.showCreateChannelDialog(
            fragment.requireActivity(),
            "重命名",
            RenameChannelCallback(position, 1, fragment)
        )
    }
}
