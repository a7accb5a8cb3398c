/*
 * Loads local songs of type 2 from the repository and publishes them to the view model as a
 * mutable list.
 */
package app.channel.task

import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import repository.LocalMusicRepository

class LocalMusicLoader(
    private val viewModel: LocalMusicViewModel
) {
    suspend fun load() {
        val result = LocalMusicRepository.queryByType(2)
        viewModel.localMusicList.value = result.toMutableList()
    }
}
