/*
 * Builds the AddChannelBottomDialog list: one NORMAL row for each stored channel with its music
 * count, then one CREATE row, and sets it on the dialog's adapter. The database reads run on
 * Dispatchers.IO, and the adapter update runs in the caller's context.
 */
@file:JvmName("LoadChannelListSuspend")

package app.channel

import com.welveno.radio.dialog.AddChannelBottomDialog
import com.welveno.radio.ui.mychannel.adapter.AddChannelModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChannelItemType
import repository.ChannelMusicRepository
import repository.ChannelRepository

suspend fun loadChannelListSuspend(dialog: AddChannelBottomDialog) {
    val result = ArrayList<AddChannelModel>()

    val channelList = withContext(Dispatchers.IO) {
        ChannelRepository.channelDao.getAll()
    }

    channelList.forEach {
        // Each channel's count is read in turn, with one IO switch for each channel.
        val channelCount = withContext(Dispatchers.IO) {
            ChannelMusicRepository.musicDao.countByChannel(it.id)
        }
        result.add(
            AddChannelModel(
                ChannelItemType.NORMAL,
                it,
                channelCount
            )
        )
    }

    // The CREATE row is added after the loop, so it is always last, even when the list is empty.
    result.add(AddChannelModel(ChannelItemType.CREATE, null, 0))
    dialog.mAdapter.setList(result)
}
