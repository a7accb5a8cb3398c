/*
 * Wraps adding a music item to a channel as a plain no-argument function, so a caller can trigger
 * it without handling coroutines itself.
 */
package app.channel.task

import androidx.lifecycle.viewModelScope
import com.welveno.radio.ui.mychannel.PlayMusicActivity
import com.welveno.radio.ui.mychannel.viewmodel.PlayMusicViewModel
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem

/**
 * 将音频添加到频道中
 *
 * @property item 音频
 * @property channelId 频道id
 * @property context 播放页面
 */
class AddMusicLauncher(
    private val viewModel: PlayMusicViewModel, private val item: MusicItem, private val channelId: Long,
    private val context: PlayMusicActivity
) : () -> Unit {
    override fun invoke() {
        // The job runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the database work finishes.
        viewModel.viewModelScope.launch {
            AddMusicToChannelJob(item, channelId, context).invoke()
        }
    }

}
