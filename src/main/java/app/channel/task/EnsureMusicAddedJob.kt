/*
 * Makes sure a player item has a row in the local music table, inserting one built from the item's
 * fields when no row with its title exists.
 */
package app.channel.task

import model.LocalMusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.LocalMusicRepository
import snow.player.audio.MusicItem

/**
 * 确保音频已经被添加
 */
class EnsureMusicAddedJob(
    private val item: MusicItem,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        val existing = withContext(Dispatchers.IO) {
            LocalMusicRepository.dao.getLocalMusicItem(item.title)
        }
        if (existing == null) {
            //保存到数据库中
            // The player item's duration is in seconds; LocalMusicItem keeps ms.
            val localMusicItem = LocalMusicItem(
                item.musicId.toLong(), item.title, item.artist, item.uri, 11, item.duration * 1000
            )
            withContext(Dispatchers.IO) {
                LocalMusicRepository.dao.insertLocalMusicItem(localMusicItem)
            }
        }
        // Reached in both cases and only after any insert has finished, so the callback can look
        // the row up by title.
        callback()
    }
}
