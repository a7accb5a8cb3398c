/*
 * Adds a channel from AddChannelDialog: it looks up the name on IO, stops with a toast if the name
 * exists, and otherwise inserts the channel, reloads the dialog's list and shows a toast.
 */
package app.channel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.dialog.AddChannelDialog
import entity.ChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ChannelRepository
import util.ToastUtils

suspend fun saveChannelFragmentSuspend(channelName: String, dialog: AddChannelDialog, context: Context) {
    val existingChannel = withContext(Dispatchers.IO) {
        ChannelRepository.channelDao.findByName(channelName)
    }
    if (existingChannel != null) {
        // The cast holds because FragmentDialogActionCallback launches this only with a
        // FragmentActivity.
        ToastUtils.showToast(context as FragmentActivity, "已存在")
        return
    }
    ChannelRepository.insert(ChannelEntity(0, channelName))
    // The reload comes after the insert, so the new channel appears in the list.
    dialog.loadChannels()
    ToastUtils.showToast(context as FragmentActivity, "添加成功")
}
