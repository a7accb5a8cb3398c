/*
 * Deletes the given songs from the local library together with every channel link that points to
 * them, then reloads the library list.
 */
package app.channel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel
import model.LocalMusicItem
import repository.ChannelMusicRepository
import repository.LocalMusicRepository
import util.ToastUtils

class ChannelMusicRemover(
    private val items: List<LocalMusicItem>,
    private val context: Context,
    private val viewModel: LocalMusicViewModel
) {
    suspend fun remove() {
        items.forEach { localMusic ->
            LocalMusicRepository.delete(localMusic)
            ChannelMusicRepository.deleteByMusicId(localMusic.id)
        }
        // Only one toast and one reload happen for the whole batch, after all deletions have run.
        ToastUtils.show(context as FragmentActivity, "删除成功！")
        viewModel.loadLocalMusic()
    }
}
