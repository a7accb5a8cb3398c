/*
 * Runs one of the manager-dialog actions on the selected programs of the channel page, and kind
 * decides which one. Move and copy open a new AddChannelDialog titled for that operation. They
 * store it on the activity and attach a ChannelSelectCallback that carries the same items, with
 * mode 0 for move and mode 1 for copy. Rename is gated on all-files access on Android 11 and
 * later. Every other kind hands the items to the view model's process call and clears select-all.
 */
package app.channel.actions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import app.dialogs.DialogFactory
import app.ui.callbacks.MultiActionHandler
import com.welveno.radio.dialog.AddChannelDialog
import com.welveno.radio.ui.mychannel.ChannelListActivity

/**
 * 管理对话框事件回调：
 * 0    - 移动到指定频道
 * 1    - 复制到指定频道
 * 2    - 重命名
 * 其余 - 删除
 */
  class ChannelListAction(private val activity: ChannelListActivity,
  private val items: ArrayList<Any?>,
  private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when(kind){
            //onMove
            0->{
                // 选择移动目标频道
                val targetDialog = AddChannelDialog("移动到")
                // The dialog must be stored on the activity first, because the listener below is
                // attached through activity.addChannelDialog rather than through targetDialog.
                activity.addChannelDialog = targetDialog
                targetDialog.show(activity.supportFragmentManager, "ChannelListDialog")
                val selectCallback = ChannelSelectCallback(activity,items,0)
                activity.addChannelDialog.channelListener= selectCallback
            }
            //onCopy
            1->{
                // 选择复制目标频道
                val targetDialog = AddChannelDialog("复制到")
                activity.addChannelDialog = targetDialog
                targetDialog.show(activity.supportFragmentManager, "ChannelListDialog")
                val selectCallback = ChannelSelectCallback(activity,items,1)
                activity.addChannelDialog.channelListener= selectCallback
            }
            //onRename
            2->{
                // 检查存储权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    // Without all-files access, no rename happens in this call. The user is sent
                    // to this app's access screen, which the "package:" URI targets, and must
                    // start the rename again afterwards.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    activity.startActivity(intent)
                } else {
                    // 显示重命名对话框
                    val callback = MultiActionHandler(2,items,activity)
                    DialogFactory.showCreateChannelDialog(activity,"节目重命名",callback)
                }
            }
            //onDelete
            else->{
                // Any kind other than 0, 1 or 2 deletes; ChannelListLambda passes 3. Select-all is
                // cleared straight after process returns.
                activity.channelListViewModel.process(activity,items)
                activity.mAdapter.setSelectAll(false)
            }
        }

    }
}
