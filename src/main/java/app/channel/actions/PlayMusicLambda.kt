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
import snow.player.PlayMode as m
import snow.player.PlaybackState
import app.channel.actions.PlayMusicProgressCallback as ProgressCallback

/**
 * type picks the handler and the expected argument: 0 takes a MusicItem, 1 a Boolean, 2 an PlaybackState, 3
 * an m, 4 and 7 a String, 5 and 6 an Int, and 8 upward a View. Types 1, 5 and 6 and the click
 * types throw on null.
 */
class PlayMusicLambda(private val activity: PlayMusicActivity, private val type: Int) :
    Function1<Any?, Unit> {

    /**
     * Fetched from the activity on every access rather than stored.
     */
    private val binding: ActivityPlayMusicBinding
        get() = activity.getBinding() as ActivityPlayMusicBinding

    override operator fun invoke(p: Any?) {
        when (type) {
            0 -> handleMusicItemChanged(p as MusicItem?)
            1 -> handleLoopStatusChanged((p as Boolean?)!!)
            2 -> handlePlaybackStateChanged(p as PlaybackState?)
            3 -> handlePlayModeChanged(p as m?)
            4 -> handleCurrentPositionChanged(p as String?)
            5 -> handleProgressChanged((p as Int?)!!)
            6 -> handleMaxChanged((p as Int?)!!)
            7 -> handleDurationChanged(p as String?)
            else -> handleClick((p as View?)!!)
        }
    }

    private fun handleClick(v: View) {
        when (type) {
            8 -> showAddToBottomDialog()
            9 -> startActivityD(TimedOffActivity::class.java)
            10 -> showChannelListDialog()
            11 -> previousAudio()
            12 -> nextAudio()
            13 -> togglePlayPause()
            else -> finishActivity()
        }
    }

    private fun handleMusicItemChanged(v: MusicItem?) {
        // 当前播放的音乐
        if (v != null) {
            // Builds a new Gson on every change only to log the item.
            Log.d("PlayMusic", "当前播放的音乐:" + Gson().toJson(v))
        }
        binding.run {
            // A null item sets both texts to empty.
            tvTitle.text = v?.artist ?: ""
            tvSubtitle.text = v?.title ?: ""
        }
    }

    private fun handleLoopStatusChanged(v: Boolean) {
        // False is ignored. The skip also needs P to be true, the same guard used by every
        // playback control here.
        if (v) {
            val model = activity.playerViewModel
            if (model.initialized) {
                model.playerClient.skipToNext()
            }
        }
    }

    private fun handlePlaybackStateChanged(v: PlaybackState?) {
        // 播放状态
        if (v == null) return
        binding.run {
            // Ordinal 1 shows the pause icon, and ordinals 0, 2, 3 and 4 show play. Any other
            // ordinal leaves the icon unchanged.
            when (v.ordinal) {
                1 -> {
                    ivPlay.setImageResource(R.drawable.ic_pause)
                }

                0, 2, 3, 4 -> {
                    ivPlay.setImageResource(R.drawable.ic_play)
                }
            }
        }
    }

    private fun handlePlayModeChanged(v: m?) {
        // 播放模式
        val img = when (if (v == null) -1 else MusicModeSwitchMapB.mapping.get(v.ordinal)) {
            2 -> R.drawable.ic_single
            3 -> R.drawable.ic_random
            else -> R.drawable.ic_sort
        }
        binding.root.run {
            // If the layout has no iv_type view, the lookup returns null and nothing changes.
            findViewById<ImageView>(R.id.iv_type)?.setImageResource(img)
        }
    }

    private fun showChannelListDialog() {
        val d = ChannelListDialog()
        d.show(activity.supportFragmentManager, "ChannelListDialog")
    }

    private fun startActivityD(c: Class<*>) {
        activity.startActivity(Intent(activity, c))
    }

    private fun showAddToBottomDialog() {
        val d = AddChannelBottomDialog(activity, "添加到")
        d.loadingIndicator = ProgressCallback(activity)
        d.show()
    }

    private fun previousAudio() {
        val model = activity.playerViewModel
        if (model.initialized) {
            model.playerClient.skipToPrevious()
        }
    }

    private fun nextAudio() {
        val model = activity.playerViewModel
        if (model.initialized) {
            model.playerClient.skipToNext()
        }
    }

    private fun togglePlayPause() {
        val model = activity.playerViewModel
        if (model.initialized) {
            model.playerClient.playPause()
        }
    }

    private fun finishActivity() {
        activity.finish()
    }

    private fun handleDurationChanged(v: String?) {
        // A null duration is passed through, and TextView shows it as empty.
        binding.tvDuration.setText(v)
    }

    private fun handleMaxChanged(v: Int) {
        // 进度条最大值改变
        binding.run {
            progressBar.max = v
        }
    }

    private fun handleProgressChanged(v: Int) {
        // 播放进度改变
        binding.run {
            progressBar.progress = v
        }
    }

    private fun handleCurrentPositionChanged(v: String?) {
        binding.run {
            tvCurrentTime.text = v
        }
    }
}
