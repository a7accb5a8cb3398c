/*
 * Scans the device for songs, stores each one as a new local music row, then confirms with a toast
 * and reloads the library list.
 */
package app.channel.task

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import com.google.gson.Gson
import model.LocalMusicItem
import repository.LocalMusicRepository
import app.dialogs.MusicScanner
import util.ToastUtils

class LocalMusicImporter(
    private val context: Context,
    private val viewModel: LocalMusicViewModel
) {
    // Java cannot name a method "import" (DialogCallback calls it).
    @JvmName("importSongs")
    suspend fun import() {
        val songs = MusicScanner.scanLocalSongs(context)
        Log.d("zl", "本地铃声:" + Gson().toJson(songs))
        songs.forEach {
            // Each scanned song is inserted with id 0L and without looking up existing rows, so a
            // repeated import stores the same songs again.
            val item = LocalMusicItem(0L, it.song, it.singer, it.path, it.size, it.duration)
            LocalMusicRepository.insert(item)
        }
        ToastUtils.show(context as FragmentActivity, "导入完成")
        viewModel.loadLocalMusic()
    }
}
