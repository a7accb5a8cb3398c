package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import entity.ChannelProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelMusicRepository as ChannelProgramRepository
import util.ToastUtils

/**
 * 将节目添加到频道中
 *
 * @param context Context
 * @property entry2 要添加的节目
 */
class UpdatePlayCountJob(private val entry2: ChannelProgram, private val context: Context) {
    suspend operator fun invoke() {
        val entry = withContext(Dispatchers.IO) {
            ChannelProgramRepository.dao.getChannelProgram(entry2.channelId, entry2.musicId)
        }
        // An existing entry for this channel and music pair stops the add.
        if (entry != null) {
            ToastUtils.showToast(context as FragmentActivity, "已存在")
            return
        }
        // The new program goes after the existing ones: with 3 programs in the channel, sort
        // becomes 4.
        entry2.sort = withContext(Dispatchers.IO) {
            ChannelProgramRepository.dao.getChannelProgramCount(entry2.channelId)
        } + 1
        ChannelProgramRepository.addChannelProgram(entry2)
        ToastUtils.showToast(context as FragmentActivity, "添加成功")
    }

}
