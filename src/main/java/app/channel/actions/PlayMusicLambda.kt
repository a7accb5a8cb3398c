/*
 * Binds the music player screen's playback events and controls, with one handler per type. Types 0
 * to 7 receive observed values and write them into the activity's binding, and types 8 and up
 * react to clicks. The binding is read through a getter each time, so updates act on the
 * activity's current binding. Controls that skip or toggle playback, including the skip on error,
 * act only after the player view model reports initialized; otherwise they do nothing.
 */
package app.channel.actions

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.welveno.radio.databinding.ActivityPlayMusicBinding
import com.welveno.radio.dialog.AddChannelBottomDialog
import com.welveno.radio.dialog.ChannelListDialog
import com.welveno.radio.ui.mychannel.PlayMusicActivity
import com.welveno.radio.ui.mine.TimedOffActivity
import com.google.gson.Gson
import com.kykj.ytkjradio.R
import snow.player.audio.MusicItem
import snow.player.PlayMode
import snow.player.PlaybackState

/**
 * type picks the handler and the expected argument: 0 takes a MusicItem, 1 a Boolean, 2 a PlaybackState, 3
 * a PlayMode, 4 and 7 a String, 5 and 6 an Int, and 8 upward a View. Types 1, 5 and 6 and the click
 * types throw on null.
 */
class PlayMusicLambda(private val activity: PlayMusicActivity, private val type: Int) :
    Function1<Any?, Unit> {

    private val binding: ActivityPlayMusicBinding
        get() = activity.binding

    override operator fun invoke(p: Any?) {
        when (type) {
            0 -> handleMusicItemChanged(p as MusicItem?)
            1 -> handleErrorChanged((p as Boolean?)!!)
            2 -> handlePlaybackStateChanged(p as PlaybackState?)
            3 -> handlePlayModeChanged(p as PlayMode?)
            4 -> handleCurrentPositionChanged(p as String?)
            5 -> handleProgressChanged((p as Int?)!!)
            6 -> handleMaxChanged((p as Int?)!!)
            7 -> handleDurationChanged(p as String?)
            else -> handleClick((p as View?)!!)
        }
    }

    /**
     * Types from 14 up close the activity. So does a negative type, which also arrives here
     * through the else branch of invoke.
     */
    private fun handleClick(view: View) {
        when (type) {
            8 -> showAddToBottomDialog()
            9 -> openActivity(TimedOffActivity::class.java)
            10 -> showChannelListDialog()
            11 -> previousAudio()
            12 -> nextAudio()
            13 -> togglePlayPause()
            else -> finishActivity()
        }
    }

    private fun handleMusicItemChanged(musicItem: MusicItem?) {
        // 当前播放的音乐
        if (musicItem != null) {
            Log.d("PlayMusic", "当前播放的音乐:" + Gson().toJson(musicItem))
        }
        // The artist fills tvTitle and the title fills tvSubtitle; a null item sets both to empty
        // strings.
        binding.run {
            tvTitle.text = musicItem?.artist ?: ""
            tvSubtitle.text = musicItem?.title ?: ""
        }
    }

    private fun handleErrorChanged(isError: Boolean) {
        // False is ignored. The skip also needs initialized to be true, the same guard used by every
        // playback control here.
        if (isError) {
            val playerViewModel = activity.playerViewModel
            if (playerViewModel.initialized) {
                playerViewModel.playerClient.skipToNext()
            }
        }
    }

    private fun handlePlaybackStateChanged(state: PlaybackState?) {
        // 播放状态
        if (state == null) return
        binding.run {
            // Branches on the enum ordinal rather than its constants. Ordinal 1 shows the pause
            // icon, ordinals 0 and 2 to 4 show the play icon, and any other ordinal leaves the
            // icon unchanged.
            when (state.ordinal) {
                1 -> {
                    ivPlay.setImageResource(R.drawable.ic_pause)
                }

                0, 2, 3, 4 -> {
                    ivPlay.setImageResource(R.drawable.ic_play)
                }
            }
        }
    }

    private fun handlePlayModeChanged(mode: PlayMode?) {
        // 播放模式
        val iconRes = when (if (mode == null) -1 else PlayModeSwitchTable.mapping.get(mode.ordinal)) {
            2 -> R.drawable.ic_single
            3 -> R.drawable.ic_random
            else -> R.drawable.ic_sort
        }
        binding.root.run {
            // The safe call skips the update when the layout has no view with this id.
            findViewById<ImageView>(R.id.iv_type)?.setImageResource(iconRes)
        }
    }

    private fun showChannelListDialog() {
        val dialog = ChannelListDialog()
        // Each click creates and shows a new dialog under the same tag.
        dialog.show(activity.supportFragmentManager, "ChannelListDialog")
    }

    private fun openActivity(activityClass: Class<*>) {
        activity.startActivity(Intent(activity, activityClass))
    }

    private fun showAddToBottomDialog() {
        val dialog = AddChannelBottomDialog(activity, "添加到")
        dialog.channelCallback = AddPlayingMusicCallback(activity)
        dialog.show()
    }

    private fun previousAudio() {
        val playerViewModel = activity.playerViewModel
        if (playerViewModel.initialized) {
            playerViewModel.playerClient.skipToPrevious()
        }
    }

    private fun nextAudio() {
        val playerViewModel = activity.playerViewModel
        if (playerViewModel.initialized) {
            playerViewModel.playerClient.skipToNext()
        }
    }

    private fun togglePlayPause() {
        val playerViewModel = activity.playerViewModel
        if (playerViewModel.initialized) {
            playerViewModel.playerClient.playPause()
        }
    }

    private fun finishActivity() {
        activity.finish()
    }

    private fun handleDurationChanged(duration: String?) {
        // A null duration sets the text view to empty text.
        binding.tvDuration.setText(duration)
    }

    private fun handleMaxChanged(max: Int) {
        // 进度条最大值改变
        binding.run {
            progressBar.max = max
        }
    }

    private fun handleProgressChanged(progress: Int) {
        // 播放进度改变
        binding.run {
            progressBar.progress = progress
        }
    }

    private fun handleCurrentPositionChanged(position: String?) {
        binding.run {
            tvCurrentTime.text = position
        }
    }
}
