/*
 * A suspend function object run inside a coroutine: it scans on IO, maps each scanned song to a
 * row and posts the whole list at once.
 */
package scan

import android.content.Context
import app.dialogs.MusicScanner
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import model.LocalMusicItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scans the device's music off the main thread and posts the songs, as LocalMusicItem rows not
 * stored in the database (id 0), to the view model's list.
 */
class LoadMusicTask(
    private val context: Context,
    private val viewModel: LocalMusicViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the scan runs on IO; the mapping and the post run on the caller's dispatcher.
        val songs = withContext(Dispatchers.IO) { MusicScanner.scanLocalSongs(context) }
        val items = songs.map { song ->
            LocalMusicItem(0, song.song, song.singer, song.path, song.size, song.duration)
        }
        // A fresh mutable copy is posted, so the mapped list itself is not shared.
        viewModel.musicList.postValue(items.toMutableList())
    }
}
