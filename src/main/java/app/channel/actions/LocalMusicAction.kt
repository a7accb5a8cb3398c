/*
 * Runs one of the manager-dialog actions on the selected local programs. Kind 0 reuses the dialog
 * already held in the activity's addChannelDialog and attaches a ChannelSelectCallback with mode
 * 2. Kind 1 renames behind the same all-files access check as the channel page, but uses
 * MultiActionHandler mode 3. Every other kind deletes.
 */
package app.channel.actions

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.channel.task.ChannelMusicRemover
import app.dialogs.DialogFactory
import app.ui.callbacks.MultiActionHandler
import com.welveno.radio.ui.mychannel.LocalMusicActivity
import model.LocalMusicItem
import kotlinx.coroutines.launch

/**
 * 管理对话框事件回调：
 * 0    - 添加到指定频道
 * 1    - 重命名
 * 其余 - 删除
 */
  class LocalMusicAction(private val activity: LocalMusicActivity,
                         private val items: ArrayList<Any?>,
  private val kind: Int
) : Function0<Unit> {

    override fun invoke() {

        when(kind){
            //onAddToChannel
            0->{
                // 选择目标频道
                activity.addChannelDialog.show(activity.supportFragmentManager, "ChannelListDialog")
                // Mode 2 tells the callback that the items are added to the chosen channel, unlike
                // modes 0 and 1 used for move and copy.
                val selectCallback = ChannelSelectCallback(activity,items,2)
                activity.addChannelDialog.channelListener= selectCallback
            }
            //onRename
            1->{
                    // 检查存储权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        // On Android 11 and later without all-files access, this only opens the
                        // settings screen, and the rename must be triggered again.
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + activity.packageName)
                        activity.startActivity(intent)
                    } else {
                        // 显示重命名对话框
                        val callback = MultiActionHandler(3,items,activity)
                        DialogFactory.showCreateChannelDialog(activity,"节目重命名",callback)
                    }
            }
            //onDelete
            else->{
                val viewModel = activity.localMusicViewModel
                // ChannelMusicRemover runs asynchronously on the view model's scope, so select-all
                // is cleared before the removal finishes.
                viewModel.viewModelScope.launch { ChannelMusicRemover(items as List<LocalMusicItem>,activity, viewModel).remove() }
                activity.mAdapter.setSelectAll(false)
            }
        }
    }
}
