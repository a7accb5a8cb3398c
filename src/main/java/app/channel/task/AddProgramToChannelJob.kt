/*
 * Adds a music-to-channel link unless that pair already exists. The lookups run on the IO
 * dispatcher, and the toasts run back on the caller's dispatcher.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import entity.ChannelProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelMusicRepository
import util.ToastUtils

/**
 * 将节目添加到频道中
 *
 * @param context Context
 * @property program 要添加的节目
 */
class AddProgramToChannelJob(private val program: ChannelProgram, private val context: Context) {
    suspend operator fun invoke() {
        val existingEntry = withContext(Dispatchers.IO) {
            ChannelMusicRepository.dao.getChannelProgram(program.channelId, program.musicId)
        }
        // An existing entry for this channel and music pair stops the add.
        if (existingEntry != null) {
            // The context must be a FragmentActivity; any other Context throws ClassCastException
            // here.
            ToastUtils.showToast(context as FragmentActivity, "已存在")
            return
        }
        // The new program goes after the existing ones: with 3 programs in the channel, sort
        // becomes 4.
        program.sort = withContext(Dispatchers.IO) {
            ChannelMusicRepository.dao.getChannelProgramCount(program.channelId)
        } + 1
        // sort was set on the passed program itself, so the caller's object still carries the new
        // value afterwards.
        ChannelMusicRepository.addChannelProgram(program)
        ToastUtils.showToast(context as FragmentActivity, "添加成功")
    }

}
