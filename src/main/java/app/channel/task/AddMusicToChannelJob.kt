package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import entity.ChannelProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelMusicRepository as ChannelProgramRepository
import repository.LocalMusicRepository
import snow.player.audio.MusicItem
import util.ToastUtils

/**
 * 将当前播放到音频添加到当前频道中
 *
 * @property item 音频
 * @property timestamp 频道
 * @property context 上下文
 */
class AddMusicToChannelJob(
    private val item: MusicItem, private val timestamp: Long, private val context: Context
) {
    suspend operator fun invoke() {
        // Looked up by title; the id stored in the channel entry comes from this local record.
        val item2 = withContext(Dispatchers.IO) {
            LocalMusicRepository.dao.getLocalMusicItem(item.title)
        }
        // Without a local record there is no id to link, so nothing is added.
        if (item2 == null) {
            ToastUtils.showToast(context as FragmentActivity, "资源丢失")
            return
        }
        val entry = withContext(Dispatchers.IO) {
            ChannelProgramRepository.dao.getChannelProgram(timestamp, item2.id)
        }
        if (entry != null) {
            ToastUtils.showToast(context as FragmentActivity, "已存在")
            return
        }
        val entry2 = ChannelProgram(item2.id, timestamp)
        // Sort is the channel's current program count plus one, e.g. 5 programs gives sort 6.
        entry2.sort = withContext(Dispatchers.IO) {
            ChannelProgramRepository.dao.getChannelProgramCount(timestamp)
        } + 1
        ChannelProgramRepository.addChannelProgram(entry2)
        ToastUtils.showToast(context as FragmentActivity, "添加成功")
    }
}
