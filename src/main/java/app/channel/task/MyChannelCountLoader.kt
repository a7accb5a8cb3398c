/*
 * Counts local songs of type 2 and publishes that count to the view model's localMusicCount.
 */
package app.channel.task

import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import repository.LocalMusicRepository

class MyChannelCountLoader(
    private val viewModel: MyChannelViewModel
) {
    suspend fun load() {
        val result = LocalMusicRepository.countByType(2)
        viewModel.localMusicCount.value = result
    }
}
