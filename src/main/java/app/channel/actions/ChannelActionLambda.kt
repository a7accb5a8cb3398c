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
 * For types 0 to 2, f must be a MyChannelFragment. Otherwise it must be a MainActivity. Any other
 * object throws ClassCastException.
 */
class ChannelActionLambda(
    private val position: Int,
    private val type: Int,
    private val f: Any
) :
    Function0<Unit> {
    override operator fun invoke() {
        when (type) {
            0 -> handleCreateChannel()
            1 -> handleDeleteChannel()
            2 -> showDeleteChannelDialog()
            else -> hideAd()
        }
    }

    private fun showDeleteChannelDialog() {
        val fr = f as MyChannelFragment
        val activity = fr.requireActivity()
        // Type 1 is the delete path, so confirming deletes the channel at this same position.
        val onConfirm = ChannelActionLambda(position, 1, fr)
        val cd = ConfirmDialog(activity)
        val binding = DialogDeleteChannelBinding.inflate(activity.layoutInflater)
        IoUtils.onClick(binding.btnCancel, DismissClickListener(cd, 1))
        // The confirm button dismisses the dialog and runs the delete action
        IoUtils.onClick(binding.btnConfirm, DialogDismissClickListener(onConfirm, cd, 1))
        // Back presses and outside taps do nothing, so only the two buttons close the dialog.
        cd.setCancelable(false)
        cd.setCanceledOnTouchOutside(false)
        cd.setContentView(binding.root)
        cd.show()
    }

    private fun hideAd() {
        val main = (f as MainActivity)
        // Stores false under this position in the tab flag map.
        main.tabSwitchViewModel.tabAdFlags.put(
            position,
            false
        )
    }

    private fun handleDeleteChannel() {
        val fr = f as MyChannelFragment
        val viewModel = fr.viewModel
        val context = fr.requireContext()
        // When this runs, position must be a valid index into the adapter data, and the item there
        // must be a MyChannelBean.
        val entity = (fr.mAdapter.data.get(position) as MyChannelBean).entity
        viewModel.viewModelScope.launch { MyChannelRemover(entity, context, viewModel).remove() }
    }

    private fun handleCreateChannel() {
        val fr = f as MyChannelFragment
        DialogFactory.showCreateChannelDialog(
            fr.requireActivity(),
            "重命名",
            RenameChannelCallback(position, 1, fr)
        )
    }
}
