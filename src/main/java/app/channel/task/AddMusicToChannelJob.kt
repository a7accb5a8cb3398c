/*
 * Adds a player item to a channel's program list, using the local music record that has the same
 * title. Lookups run one after another: if the record is missing or already in the channel, a
 * toast reports it and nothing is written; otherwise the record is appended at the end of the sort
 * order.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import entity.ChannelProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelMusicRepository
import repository.LocalMusicRepository
import snow.player.audio.MusicItem
import util.ToastUtils

/**
 * 将当前播放到音频添加到当前频道中
 *
 * @property item 音频
 * @property channelId 频道
 * @property context 上下文
 */
class AddMusicToChannelJob(
    private val item: MusicItem, private val channelId: Long, private val context: Context
) {
    suspend operator fun invoke() {
        val localItem = withContext(Dispatchers.IO) {
            // Matching is by title only, so two tracks with the same title resolve to one local
            // record.
            LocalMusicRepository.dao.getLocalMusicItem(item.title)
        }
        if (localItem == null) {
            ToastUtils.showToast(context as FragmentActivity, "资源丢失")
            return
        }
        val existingEntry = withContext(Dispatchers.IO) {
            ChannelMusicRepository.dao.getChannelProgram(channelId, localItem.id)
        }
        if (existingEntry != null) {
            ToastUtils.showToast(context as FragmentActivity, "已存在")
            return
        }
        val newEntry = ChannelProgram(localItem.id, channelId)
        // The new entry takes the current count plus one, so a channel holding 3 programs gives it
        // sort 4.
        newEntry.sort = withContext(Dispatchers.IO) {
            ChannelMusicRepository.dao.getChannelProgramCount(channelId)
        } + 1
        ChannelMusicRepository.addChannelProgram(newEntry)
        ToastUtils.showToast(context as FragmentActivity, "添加成功")
    }
}
