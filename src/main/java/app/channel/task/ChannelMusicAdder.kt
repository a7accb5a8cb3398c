package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import entity.ChannelProgram as ChannelMusicEntity
import model.LocalMusicItem
import repository.ChannelMusicRepository
import util.ToastUtils as ToastUtil

class ChannelMusicAdder(
    private val songs: List<LocalMusicItem>,
    private val channelId: Long,
    private val context: Context
) {
    /**
     * One toast per song, so adding several songs shows several toasts.
     */
    suspend fun add() {
        songs.forEachIndexed { index, localMusic ->
            val channelMusicEntity = ChannelMusicEntity(localMusic.id, channelId)
            // Looking up the channel and music pair keeps a song from being added to a channel
            // twice.
            val entity = ChannelMusicRepository.find(channelId, localMusic.id)
            if (entity == null) {
                // New entries go to the end of the channel
                val count = ChannelMusicRepository.countByChannel(channelId)
                // Appends after the current count, e.g. a channel with 4 songs gives 5. The count
                // is re-read per song, so a batch gets consecutive values.
                channelMusicEntity.sort = count + 1
                ChannelMusicRepository.insert(channelMusicEntity)
                ToastUtil.show(context as FragmentActivity, "添加成功")
            } else {
                ToastUtil.show(context as FragmentActivity, "已存在")
            }

        }
    }
}
