package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import entity.ChannelEntity
import repository.ChannelMusicRepository
import repository.ChannelRepository
import util.ToastUtils

class MyChannelRemover(
    private val channel: ChannelEntity,
    private val context: Context,
    private val viewModel: MyChannelViewModel
) {
    suspend fun remove() {
        // The channel's song links go with it, so its songs do not show up under a later channel.
        ChannelRepository.delete(channel)
        ChannelMusicRepository.deleteByChannelId(channel.id)
        ToastUtils.show(context as FragmentActivity, "删除成功！")
        viewModel.loadChannels()
    }
}
