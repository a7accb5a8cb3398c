package app.channel.task

import entity.LocalMusicItem
import kotlinx.coroutines.CoroutineScope
import repository.LocalMusicRepository

class ChannelEntrySaver(
    private val entity: LocalMusicItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()

    /**
     * Writes the item as given and reloads nothing, so callers refresh shown lists.
     */
    suspend fun save() {
        LocalMusicRepository.update(entity)
    }
}
