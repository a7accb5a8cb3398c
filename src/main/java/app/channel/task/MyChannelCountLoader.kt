package app.channel.task

import com.welveno.radio.ui.mychannel.viewmodel.MyChannelViewModel
import kotlinx.coroutines.CoroutineScope
import repository.LocalMusicRepository

class MyChannelCountLoader(
    private val viewModel: MyChannelViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Uses the same type 2 filter as LocalMusicLoader, so the count matches that list.
        val result = LocalMusicRepository.countByType(2)
        viewModel.localMusicCount.value = result
    }
}
