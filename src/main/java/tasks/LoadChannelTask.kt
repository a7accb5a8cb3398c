/*
 * Called as a suspend function; the lookup itself runs on IO inside ChannelRepository.
 */
package tasks

import com.welveno.radio.ui.mychannel.viewmodel.ChannelListViewModel
import repository.ChannelRepository

/**
 * Puts the name of the view model's channel into listTitle.
 */
class LoadChannelTask(private val viewModel: ChannelListViewModel) {
    suspend operator fun invoke() {
        val channel = ChannelRepository.getById(viewModel.channelId)
        // An unknown id leaves listTitle as it was.
        if (channel != null) {
            viewModel.listTitle.value = channel.name
        }
    }
}
