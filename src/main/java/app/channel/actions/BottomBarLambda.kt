package app.channel.actions

import android.view.View
import com.welveno.radio.dialog.ChannelListDialog
import com.welveno.radio.ui.mychannel.BottomBarFragment
import com.kykj.ytkjradio.R
import snow.player.PlaybackState
import snow.player.audio.MusicItem

/**
 * 底部播放条的回调
 */
class BottomBarLambda(private val fragment: BottomBarFragment,
                              private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * kind selects the handler and fixes the type of arg: Boolean for 0, nullable PlaybackState for
     * 1, nullable MusicItem for 2, and View for every other kind. A mismatched argument throws
     * ClassCastException at the cast.
     */
    override fun invoke(arg: Any?) {
        when(kind){
            /**
             * 参数：bool，为 true 时切到下一曲
             */
            0->{
                val isError = arg as Boolean
                if (isError) {
                    val playerViewModel = fragment.playerViewModel
                    // Skipping to the next item happens only when initialized is true; otherwise the call
                    // does nothing.
                    if (playerViewModel.initialized) playerViewModel.playerClient.skipToNext()
                }
            }
            /**
             * 事件：播放状态（播放/暂停）
             * 参数：PlaybackState playbackState
             */

            1->{
                val playbackState = arg as PlaybackState?
                if (playbackState == null) return
                val binding = fragment.binding
                val playImageView = binding.ivPlay
                // 序号 1 显示暂停图标，0、2、3、4 显示播放图标
                when (playbackState.ordinal) {
                    0, 2, 3, 4 ->{ playImageView.setImageResource(R.drawable.ic_bar_play) }
                    1 ->{
                        playImageView.setImageResource(R.drawable.ic_bar_pause)
                    }
                }
            }
            /**
             * 事件：当前播放节目（歌曲）
             * 参数：MusicItem musicItem
             */

            2->{
                val musicItem = arg as MusicItem?
                val binding = fragment.binding
                // A null item hides the whole bar. It stays hidden until a non-null item sets it
                // visible again below.
                if (musicItem == null) {
                    binding.root.visibility = View.GONE
                    return
                }
                binding.root.visibility = View.VISIBLE
                val title = musicItem.title
                binding.tvTitle.text = title
                val subtitle = "- ${musicItem.artist}"
                binding.tvSubtitle.text = subtitle
                // The click listener is set again every time a non-null item arrives.
                binding.root.setOnClickListener(BottomBarClickListener(fragment,2))

            }
            //上一曲
            3->{
                // Both this branch and the else branch go through onClick, which checks kind
                // again.
                onClick(arg as View)
            }
            else->{
                onClick(arg as View)
            }
        }

    }
    //点击事件
    fun onClick(view: View) {
        when(kind){
            //上一曲
            3 -> {
                val playerViewModel = fragment.playerViewModel
                if (playerViewModel.initialized) playerViewModel.playerClient.skipToPrevious()
            }
            //频道列表
            else ->
                ChannelListDialog().show(fragment.childFragmentManager, "ChannelListDialog")
        }
    }
}
