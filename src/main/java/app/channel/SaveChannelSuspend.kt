/*
 * Adds a channel from AddChannelBottomDialog: a name that already exists ends with a toast, and a
 * new name is inserted, then the list reloads and a toast is shown.
 */
package app.channel

import com.welveno.radio.dialog.AddChannelBottomDialog
import entity.ChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelRepository
import util.ToastUtils

suspend fun saveChannelSuspend(channelName: String, dialog: AddChannelBottomDialog) {
    val existingChannel = withContext(Dispatchers.IO) {
        ChannelRepository.channelDao.findByName(channelName)
    }
    // A name match stops the save, so this path never inserts a second channel with the same name.
    if (existingChannel != null) {
        ToastUtils.showToast(dialog.activity, "已存在")
        return
    }
    ChannelRepository.insert(ChannelEntity(0, channelName))
    dialog.loadChannels()
    ToastUtils.showToast(dialog.activity, "添加成功")
}
