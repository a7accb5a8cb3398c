package tasks

import com.welveno.radio.ui.mychannel.viewmodel.ChannelListViewModel
import kotlinx.coroutines.CoroutineScope
import repository.ChannelRepository

/**
 * Puts the name of the view model's channel into listTitle.
 */
class LoadChannelTask(private val viewModel: ChannelListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = ChannelRepository.getById(viewModel.channelId)
        if (channel != null) {
            viewModel.listTitle.value = channel.name
        }
    }
}
