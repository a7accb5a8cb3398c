package localmusic

import com.welveno.radio.ui.local.LocalMusicFragment
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter
import k8.a0_2
import k8.a1_2
import k8.j1_2
import k8.n_2
import kotlin.jvm.internal.Lambda
import logging.Logger
import music.LocalMusicItem
import o8.c0_2
import p8.s_2
import s7.h_2

/**
 * 双参回调：
 *  - kind 0：本地音乐列表点击，播放对应位置；
 *  - kind 1：频道音乐列表拖动排序，移动条目；
 *  - 其它：逐个比对协程上下文元素，校验 Flow 的发射上下文并计数。
 */
class MusicListLambda(
    private val `$this`: Any,
    private val kind: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1: LocalMusicItem = p1 as LocalMusicItem
                val p2: Int = p2 as Int
                (`$this` as LocalMusicFragment).playMusicList(p2, false)
            }

            1 -> {
                val from: Int = p1 as Int
                val to: Int = p2 as Int
                Logger.log("from = " + from + "   to = " + to)
                val adapter: ChannelMusicListAdapter = `$this` as ChannelMusicListAdapter
                // Remove then insert, so 'to' indexes the list after removal: from 1 to 3 on
                // [a,b,c,d] gives [a,c,d,b]. Out-of-range indices throw.
                val bean: ChannelMusicBean = adapter.musicList.removeAt(from)
                adapter.musicList.add(to, bean)
            }

            else -> {
                val freq: Int = p1 as Int
                val s: h_2 = p2 as h_2
                val key = s.key
                val collectElement: h_2? = (`$this` as c0_2).b_3.get(key)
                // For this key the emitting element must descend from the collector's element. The
                // loop climbs parent handles until it reaches that element, hits an element that
                // is not s_2, or runs out.
                if (key === a0_2.b) {
                    val parent: a1_2? = collectElement as a1_2?
                    var job: a1_2? = s as a1_2?
                    while (true) {
                        var next: a1_2? = null
                        if (job == null) {
                            job = null
                            break
                        }
                        if (job === parent || job !is s_2) {
                            break
                        }
                        val handle: n_2? = j1_2.b_3.get(job as j1_2) as n_2?
                        if (handle != null) {
                            next = handle.parent
                        }
                        job = next
                    }
                    // If the climb did not end at the expected element, the emission came from
                    // another coroutine and this throws.
                    if (job !== parent) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of " + job + ", expected child of " + parent + ".\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                    ).toString()
                        )
                    }
                    return if (parent != null) freq + 1 else freq
                }
                // Any other element must be the same instance: a mismatch returns Int.MIN_VALUE,
                // otherwise the count goes up by one.
                return if (s !== collectElement) Int.MIN_VALUE else freq + 1
            }
        }
        return Unit
    }
}
