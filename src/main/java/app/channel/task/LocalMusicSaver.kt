/*
 * A suspend wrapper that sends one local music item to LocalMusicRepository.update.
 */
package app.channel.task

import model.LocalMusicItem
import repository.LocalMusicRepository

class LocalMusicSaver(
    private val entity: LocalMusicItem
) {
    /**
     * Writes the item as given and reloads nothing, so callers refresh shown lists.
     */
    suspend fun save() {
        LocalMusicRepository.update(entity)
    }
}
