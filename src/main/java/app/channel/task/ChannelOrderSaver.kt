/*
 * Writes the current list order of channel songs back as their sort values, then reloads the
 * channel list after a fixed pause and confirms with a toast.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import com.welveno.radio.ui.mychannel.viewmodel.ChannelListViewModel
import kotlinx.coroutines.delay
import logging.Logger
import util.ToastUtils

class ChannelOrderSaver(
    private val songs: List<ChannelMusicBean>,
    private val viewModel: ChannelListViewModel,
    private val context: Context
) {
    suspend fun save() {
        songs.forEachIndexed { index, channelMusicBean ->
            Logger.debug("data = ${channelMusicBean.channelMusicEntity.sort}")
            // Positions become 1-based: the third item in the list gets sort 3, replacing whatever
            // value was logged above.
            channelMusicBean.channelMusicEntity.sort = index + 1
            viewModel.updateChannelMusic(channelMusicBean.channelMusicEntity)
        }
        // Give the launched updates time to finish before reloading
        delay(500)
        viewModel.loadChannelMusic()
        ToastUtils.show(context as FragmentActivity, "完成")
    }
}
