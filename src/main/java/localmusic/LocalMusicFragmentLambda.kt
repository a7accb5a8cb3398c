/*
 * Reacts to four fragment events chosen by kind: a new song list rebuilds the adapter's rows with
 * ad slots between them, a change of playing item shows or hides the player container, and two
 * click handlers either start a permission step through AdLoader or start playback. The list
 * branch refills the adapter's dataList and adList, and the play branch reads adList to decide
 * whether there is anything to play, so it depends on a list update having run first.
 */
package localmusic

import adsdk.AdLoader
import ads.AdState
import ads.LoadingItem
import android.view.View
import com.welveno.radio.databinding.FragmentLocalMusicBinding
import com.welveno.radio.ui.local.LocalMusicFragment
import kotlin.jvm.internal.Lambda
import snow.player.audio.MusicItem
import util.ToastUtils

/**
 * LocalMusicFragment 的单参回调：
 *  - kind 0：本地音乐列表更新，重建带广告位的列表；
 *  - kind 1：当前播放曲目变化，切换播放栏容器的可见性；
 *  - kind 2：点击后经 AdLoader 执行权限申请；
 *  - 其它：点击后从第一首开始播放，列表为空时给出提示。
 */
class LocalMusicFragmentLambda(
    private val fragment: LocalMusicFragment,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // value must be a List or the cast throws ClassCastException; the element types
                // are not checked.
                val songs: List<*> = value as List<*>
                // INVISIBLE rather than GONE, so the home play button keeps its layout space on an
                // empty list.
                if (songs.isEmpty()) {
                    val binding: FragmentLocalMusicBinding = fragment.getBinding()
                    val playHomeView: View = binding.tvPlayHome
                    playHomeView.setVisibility(View.INVISIBLE)
                } else {
                    val binding: FragmentLocalMusicBinding = fragment.getBinding()
                    val playHomeView: View = binding.tvPlayHome
                    playHomeView.setVisibility(View.VISIBLE)
                }
                val adList: ArrayList<Any?> = fragment.mAdapter.adList
                val dataList: ArrayList<Any?> = fragment.mAdapter.dataList
                // Both lists are rebuilt from scratch: dataList holds every row including ad
                // slots, adList only the music items.
                dataList.clear()
                adList.clear()
                // An empty list still shows a loading row and one ad slot; a single item is
                // followed by one ad slot.
                if (songs.isEmpty()) {
                    dataList.add(LoadingItem())
                    dataList.add(AdState())
                } else if (songs.size < 2) {
                    dataList.add(songs[0])
                    dataList.add(AdState())
                } else {
                    // Example: six items become i0 i1 AD i2 i3 i4 AD i5; no ad slot is appended
                    // after the last item.
                    var index: Int = 0
                    var adCount: Int = 0
                    // With exactly two items no ad slot is added, since the first slot comes
                    // before index 2 and the loop ends at index 1.
                    for (item: Any? in songs) {
                        // 前两项之后，每隔三项插入一个广告位
                        if (index == 3 * adCount + 2) {
                            dataList.add(AdState())
                            adCount++
                        }
                        dataList.add(item)
                        index++
                    }
                }
                fragment.mAdapter.notifyDataSetChanged()
                // adList gets the plain items, so positions looked up there count music items only
                // and skip ad slots.
                adList.addAll(songs)
            }

            1 -> {
                // A null value is accepted by the nullable cast and means nothing is playing.
                val playingItem: MusicItem? = value as MusicItem?
                if (playingItem == null) {
                    val binding: FragmentLocalMusicBinding = fragment.getBinding()
                    val containerView: View = binding.fragmentContainer
                    // GONE hides the container and gives its space back to the layout.
                    containerView.setVisibility(View.GONE)
                } else {
                    val binding: FragmentLocalMusicBinding = fragment.getBinding()
                    val containerView: View = binding.fragmentContainer
                    containerView.setVisibility(View.VISIBLE)
                }
            }

            2 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                AdLoader.execute(
                    fragment.requireActivity(),
                    PermissionLambda(fragment, 1)
                )
            }

            else -> {
                // adList is checked because dataList is never empty after an update; it always
                // holds at least two rows.
                if (!fragment.mAdapter.adList.isEmpty()) {
                    // Starts from the first music item in the list.
                    fragment.playMusicList(0, true)
                } else {
                    ToastUtils.showToast(fragment, "暂无内容")
                }
            }
        }
    }
}
