/*
 * A two-argument list callback chosen by kind: 0 plays the local music list from the given
 * position, and 1 reorders a channel music list by moving one entry. Other kinds do nothing, and
 * Unit is always returned.
 */
package localmusic

import com.welveno.radio.ui.local.LocalMusicFragment
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter
import kotlin.jvm.internal.Lambda
import logging.Logger
import model.LocalMusicItem

/**
 * 双参回调：
 *  - kind 0：本地音乐列表点击，播放对应位置；
 *  - kind 1：频道音乐列表拖动排序，移动条目；
 */
class MusicListLambda(
    private val owner: Any,
    private val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // The item is cast but never used, so only the position drives playback.
                val item: LocalMusicItem = first as LocalMusicItem
                val position: Int = second as Int
                (owner as LocalMusicFragment).playMusicList(position, false)
            }

            1 -> {
                val from: Int = first as Int
                val to: Int = second as Int
                Logger.log("from = " + from + "   to = " + to)
                val adapter: ChannelMusicListAdapter = owner as ChannelMusicListAdapter
                // Remove, then insert: moving from 1 to 3 in [a,b,c,d] gives [a,c,d,b].
                val bean: ChannelMusicBean = adapter.musicList.removeAt(from)
                adapter.musicList.add(to, bean)
            }
        }
        return Unit
    }
}
