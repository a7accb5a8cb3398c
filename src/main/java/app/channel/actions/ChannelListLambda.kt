/*
 * Handles events for the channel program list page, and kind fixes both the handler and the type
 * of arg. Kind 0 receives the program list and kind 1 receives the channel name. Every other kind
 * receives a View and goes through onClick. The action button (kind 4) gathers the checked rows
 * and opens the manager dialog with four ChannelListAction instances, kinds 0 to 3, for move,
 * copy, rename and delete. Leaving management mode (kind 5) saves the order from the adapter's
 * dataList, so kind 0 must keep that field in step with the list it shows.
 */
package app.channel.actions

import android.view.View
import androidx.core.util.forEach
import androidx.lifecycle.viewModelScope
import com.welveno.radio.ui.mychannel.ChannelListActivity
import app.channel.task.ChannelOrderSaver
import app.dialogs.DialogFactory
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import com.kykj.ytkjradio.R
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicBean
import util.ToastUtils

/**
 * 频道节目列表页的事件处理
 */
class ChannelListLambda( private val activity: ChannelListActivity,
private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when(kind){
            //节目列表更新
            0->{
                val musicList = arg as List<MusicItem>
                // The adapter calls run in this order: the list, dataList, the count text, the empty view.
                activity.mAdapter.setNewInstance(musicList as MutableList<ChannelMusicBean>)
                // dataList is the list that kind 5 reads when it saves the order after management
                // mode ends.
                activity.mAdapter.dataList = musicList
                val binding = activity.binding
                // The count comes from the incoming list, so 12 programs show "（共12集）" and an
                // empty list shows "（共0集）".
                val countText = "（共${musicList.size}集）"
                binding.tvCount.text = countText
                activity.mAdapter.setEmptyView(R.layout.layout_empty)
            }
            //设置名称
            1->{
                val channelName = arg as String
                val binding = activity.binding
                binding.tvChannelName.text = channelName
            }
            else->{
                onClick(arg as View)
            }
        }
    }

    fun onClick(view: View) {
        when(kind){
            //播放全部
            2->{
                // Playback starts at index 0 and only when the adapter holds data; otherwise a
                // toast is shown instead.
                if (!activity.mAdapter.data.isEmpty()) {
                    activity.playPlaylist(0, true)
                }else{
                    ToastUtils.showToast(activity, "暂无内容")
                }
            }
            //进入管理模式
            3->{
                if (!activity.mAdapter.data.isEmpty()) {
                    ChannelListActivity.setManagementMode(activity,true)
                }else{
                    ToastUtils.showToast(activity, "暂无内容")
                }
            }
            //操作
            4->{
                if (activity.mAdapter.data.isNotEmpty()) {
                    // 获取选中项
                    val selectedItems: ArrayList<Any?> = ArrayList<Any?>()
                    // Only the keys of checkedStates are used, and each key is a position in
                    // adapter data. For example, keys 0 and 3 select data[0] and data[3] in key
                    // order, while the stored values are ignored.
                    activity.mAdapter.checkedStates.forEach { key, _ ->
                        selectedItems.add(activity.mAdapter.data[key])
                    }
                    if (selectedItems.size <= 0) {
                        ToastUtils.showToast(activity, "请选择节目")
                    } else {
                        // The second argument is true only when exactly one program is selected.
                        // The add-to-channel action is passed as null.
                        DialogFactory.showManagerDialog(
                            activity,
                            selectedItems.size == 1,
                            true, null,
                            ChannelListAction(activity,selectedItems,0),
                            ChannelListAction(activity,selectedItems,1),
                            ChannelListAction(activity,selectedItems,2),
                            ChannelListAction(activity,selectedItems,3),
                            8 // add-to-channel keeps its default
                        )
                    }
                } else {
                    ToastUtils.showToast(activity, "暂无内容")
                }
            }
            //退出管理模式
            5->{
                //保存顺序
                val viewModel = activity.channelListViewModel
                val musicList = activity.mAdapter.dataList
                // The save runs in a coroutine on the view model's scope, so management mode is
                // switched off below without waiting for it to finish.
                viewModel.viewModelScope.launch { ChannelOrderSaver(musicList as List<ChannelMusicBean>,viewModel,activity).save() }
                ChannelListActivity.setManagementMode(activity,false)
            }
            6->{
                // Kinds 6, 7 and 8 map to batch actions 0, 1 and 2 on the activity.
                ChannelListActivity.handleBatchAction(activity, 0)
            }
            7->{
                ChannelListActivity.handleBatchAction(activity, 1)
            }
            8->{
                ChannelListActivity.handleBatchAction(activity, 2)
            }
            //返回
            else->{
                // Any kind above 8 closes the page.
                activity.finish()
            }
        }
    }
}
