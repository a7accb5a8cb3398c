/*
 * Creates a channel with the given name unless one by that name already exists, reloading the
 * channel list only after a successful insert.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import entity.ChannelEntity
import repository.ChannelRepository
import util.ToastUtils

class MyChannelAdder(
    private val name: String,
    private val viewModel: MyChannelViewModel,
    private val context: Context
) {
    suspend fun add() {
        val channel = ChannelRepository.findByName(name)
        if (channel != null) {
            ToastUtils.show(context as FragmentActivity, "已存在")
        } else {
            // The name lookup above is what keeps channel names unique here; the new row is built
            // with id 0L.
            ChannelRepository.insert(ChannelEntity(0L, name))
            viewModel.loadChannels()
            ToastUtils.show(context as FragmentActivity, "添加成功")
        }
    }
}
