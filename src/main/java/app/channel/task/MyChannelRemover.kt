package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import model.ChannelEntity
import repository.ChannelRepository
import toast.ToastUtil

class MyChannelRemover(
    private val channel: ChannelEntity,
    private val context: Context,
    private val viewModel: MyChannelViewModel
) {
    suspend fun remove() {
        // Only the channel row is deleted here. Its channel music entries are left alone.
        ChannelRepository.delete(channel)
        ToastUtil.show(context as FragmentActivity, "删除成功！")
        viewModel.loadChannels()
    }
}
