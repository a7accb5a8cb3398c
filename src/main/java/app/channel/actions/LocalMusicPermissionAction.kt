/*
 * Serves permission steps for the local program page. The return type is Any because kinds 0 and 1
 * return Unit while every other kind returns a PlayerViewModel. Kind 0 opens the system details
 * screen for this app. Kind 1 first shows an explanatory dialog and then asks PermissionX for a
 * permission set chosen by Android version. The result goes to DialogCallback mode 2, which also
 * receives that dialog.
 */
package app.channel.actions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.welveno.radio.ui.mychannel.LocalMusicActivity
import app.channel.DialogCallback
import app.dialogs.DialogFactory
import com.permissionx.guolindev.PermissionX
import snow.player.lifecycle.PlayerViewModel
import util.ToastUtils

/**
 * LocalMusicActivity 的权限相关回调，其余情况返回 PlayerViewModel
 */
  class LocalMusicPermissionAction(private val activity: LocalMusicActivity,
  private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when(kind){
            0->{
                val packageName = activity.packageName
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:$packageName")
                intent.data = uri
                activity.startActivity(intent)
                return Unit
            }
            1->{
                val permissionDialog = DialogFactory.createPermissionDialog(
                    activity,
                    "存储权限",
                    "为您提供本地节目服务"
                )
                // The dialog is shown before the request and passed into DialogCallback, so the
                // callback has it when the result arrives.
                permissionDialog.show()
                // Android 14 and later request READ_MEDIA_AUDIO plus
                // FOREGROUND_SERVICE_MEDIA_PLAYBACK, Android 13 requests READ_MEDIA_AUDIO only,
                // and older versions request WRITE_EXTERNAL_STORAGE.
                val permissions = if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14+ 权限
                    listOf(*
                        arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK
                        )
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                PermissionX.init(activity)
                    .permissions(permissions)
                    .request(
                        DialogCallback(2,permissionDialog,activity)
                    )
                return Unit
            }
            else->{
                // The provider is scoped to the activity, so repeated calls with the same activity
                // return the same PlayerViewModel instance.
                return ViewModelProvider(activity).get(PlayerViewModel::class.java)
            }
        }

    }
}
