/*
 * Links each given local song to one channel, skipping songs already linked, and shows one toast
 * per song with the outcome.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import entity.ChannelProgram
import model.LocalMusicItem
import repository.ChannelMusicRepository
import util.ToastUtils

class ChannelMusicAdder(
    private val songs: List<LocalMusicItem>,
    private val channelId: Long,
    private val context: Context
) {
    suspend fun add() {
        songs.forEach { localMusic ->
            val newEntry = ChannelProgram(localMusic.id, channelId)
            val existingEntry = ChannelMusicRepository.find(channelId, localMusic.id)
            if (existingEntry == null) {
                // New entries go to the end of the channel
                val count = ChannelMusicRepository.countByChannel(channelId)
                // Sort is the 1-based position at the end: with 3 entries already in the channel,
                // the new one gets 4.
                newEntry.sort = count + 1
                ChannelMusicRepository.insert(newEntry)
                ToastUtils.show(context as FragmentActivity, "添加成功")
            } else {
                // Duplicates are not reinserted, and since each song gets its own toast, a batch
                // of n songs shows n toasts.
                ToastUtils.show(context as FragmentActivity, "已存在")
            }

        }
    }
}
