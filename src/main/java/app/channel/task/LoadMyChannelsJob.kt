/*
 * Loads every channel from the database, pairs each one with its program count, and publishes the
 * filled list to the view model.
 */
package app.channel.task

import com.welveno.radio.ui.mychannel.adapter.MyChannelBean
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelMusicRepository
import repository.ChannelRepository

/**
 * 加载我的频道任务
 */
class LoadMyChannelsJob(
    private val viewModel: MyChannelViewModel,
    private val channels: MutableList<MyChannelBean>
) {
    suspend operator fun invoke() {
        val allChannel = withContext(Dispatchers.IO) { ChannelRepository.dao.getAllChannel() }
        allChannel.forEach { channelEntity ->
            // 每个频道单独查询其节目数量
            val programCount = withContext(Dispatchers.IO) {
                ChannelMusicRepository.dao.getChannelProgramCount(channelEntity.id)
            }
            channels.add(MyChannelBean(channelEntity, programCount))
        }
        // The list passed in is published as is, so any entries it already held stay ahead of the
        // newly added ones.
        viewModel.channelList.value = channels
    }
}
