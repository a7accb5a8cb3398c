/*
 * Handles events for the local program page. Kind 0 receives the program list, and every other
 * kind receives a View and goes through onClick. Kind 3 does not request permission itself. It
 * passes a LocalMusicPermissionAction of kind 1 to AdLoader.load as the callback. The action
 * button (kind 4) collects the checked rows and opens the manager dialog with only add-to-channel,
 * rename and delete actions, passing null for move and copy.
 */
package app.channel.actions

import android.view.View
import androidx.core.util.forEach
import com.welveno.radio.ui.mychannel.LocalMusicActivity
import adsdk.AdLoader
import app.dialogs.DialogFactory
import snow.player.audio.MusicItem
import com.kykj.ytkjradio.R
import model.LocalMusicItem
import util.ToastUtils

/**
 * 本地节目页的事件处理
 */
class LocalMusicLambda(
    private val activity: LocalMusicActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when(kind){
            //设置数据
            0->{
                val musicList = arg as List<MusicItem>
                val binding = activity.binding
                // Unlike the channel page, dataList is not assigned here; only list and empty view are set
                // around the count update.
                activity.mAdapter.setNewInstance(musicList as MutableList<LocalMusicItem>)
                val countText = "（共${musicList.size}集）"
                binding.tvCount.text = countText
                activity.mAdapter.setEmptyView(R.layout.layout_empty)
            }
            else->{
                onClick(arg as View)
            }
        }
    }

    fun onClick(view: View) {
        when(kind){
            //播放全部
            1->{
                // Playback from index 0 starts only when the list has at least one program.
                if (activity.mAdapter.data.size > 0) {
                    activity.playPlaylist(0, true)
                }else{
                    ToastUtils.showToast(activity, "暂无内容")
                }
            }
            //进入管理模式
            2->{
                // Unlike the channel page, management mode is entered here without checking
                // whether the list is empty.
                LocalMusicActivity.setManagementMode(activity, true)
            }
            //检查权限
            3->{
                val callback = LocalMusicPermissionAction(activity,1)
                AdLoader.load(activity, callback)
            }
            //操作
            4->{
                if (activity.mAdapter.data.size > 0) {
                    // 获取选中项
                    val selectedList: ArrayList<Any?> = ArrayList<Any?>()
                    // Only key positions in checkedStates are read, and the values are ignored.
                    // Keys 1 and 4 yield data[1] and data[4].
                    activity.mAdapter.checkedStates.forEach { key, _ ->
                        selectedList.add(activity.mAdapter.data[key])
                    }
                    if (selectedList.size <= 0) {
                        ToastUtils.showToast(activity, "请选择节目")
                    } else {
                        // The flag argument is 4 or 16 or 32, which equals 52. The third argument
                        // false and the null move and copy actions differ from the channel page's
                        // call.
                        DialogFactory.showManagerDialog(
                            activity, selectedList.size == 1, false, LocalMusicAction(activity,selectedList,0), null, null,
                            LocalMusicAction(activity,selectedList,1), LocalMusicAction(activity,selectedList,2),
                            4 or 16 or 32 // showActionButtons, move and copy keep their defaults
                        )
                    }
                } else {
                    ToastUtils.showToast(activity, "暂无内容")
                }
            }
            //取消管理模式
            5->{
                LocalMusicActivity.setManagementMode(activity, false)
            }
            6->{
                // Kind 6 passes true and kind 7 passes false to the same batch handler.
                LocalMusicActivity.handleBatchAction(activity, true)
            }
            7->{
                LocalMusicActivity.handleBatchAction(activity, false)
            }
            //返回
            else->{
                // Any kind above 7 closes the page.
                activity.finish()
            }
        }
    }
}
