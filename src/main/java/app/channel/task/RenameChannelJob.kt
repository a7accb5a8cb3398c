/*
 * Renames a channel unless one with the wanted name already exists. The name check and the update
 * run on the IO dispatcher. The view model then reloads its channels, and a toast confirms.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import entity.ChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelRepository
import util.ToastUtils

/**
 * 重命名频道逻辑
 */
class RenameChannelJob(
    private val channelName: String,
    private val channel: ChannelEntity,
    private val viewModel: MyChannelViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        val existingChannel = withContext(Dispatchers.IO) { ChannelRepository.dao.getChannel(channelName) }
        // A non-null result means the name is taken; nothing is renamed or written.
        if (existingChannel != null) {
            // The context must be a FragmentActivity; any other type throws ClassCastException.
            ToastUtils.showToast(context as FragmentActivity, "已存在")
            return
        }
        // The name is set on the passed entity itself, which is then updated rather than inserted.
        channel.name = channelName
        withContext(Dispatchers.IO) { ChannelRepository.dao.updateChannel(channel) }
        // The reload starts only after the update has finished, so the reloaded list already holds
        // the new name.
        viewModel.loadChannels()
        ToastUtils.showToast(context as FragmentActivity, "完成")
    }
}
