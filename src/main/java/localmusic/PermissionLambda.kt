/*
 * Performs one of LocalMusicFragment's permission steps, picked by action. Action 0 opens this
 * app's system details screen. Action 1 shows an explanation dialog and requests audio-read
 * permissions through PermissionX, with the list depending on SDK level. Any other action returns
 * the PlayerViewModel scoped to the fragment. Actions 0 and 1 go through runAction and return
 * Unit. The shown dialog and the fragment are handed to DialogCallback together with the request,
 * and requireActivity throws if the fragment is not attached.
 */
package localmusic

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import app.channel.DialogCallback
import app.dialogs.DialogFactory
import com.welveno.radio.ui.local.LocalMusicFragment
import kotlin.jvm.internal.Lambda
import com.permissionx.guolindev.PermissionX
import snow.player.lifecycle.PlayerViewModel

/**
 * LocalMusicFragment 的权限相关动作：
 *  - action 0：打开本应用的系统详情设置页；
 *  - action 1：弹出权限说明对话框并申请读取本地音乐所需的权限；
 *  - 其它：获取 PlayerViewModel。
 */
class PermissionLambda(
    private val fragment: LocalMusicFragment,
    private val action: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // ViewModelProvider keyed on the fragment returns the same PlayerViewModel on repeated
        // calls while the fragment's ViewModelStore lives.
        return when (action) {
            0, 1 -> runAction()
            else -> ViewModelProvider(
                fragment
            )[PlayerViewModel::class.java]
        }
    }

    fun runAction() {
        when (action) {
            0 -> {
                val packageName: String = fragment.requireActivity().getPackageName()
                val intent: Intent =
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package: URI selects which app's details page opens.
                intent.setData(Uri.parse("package:$packageName"))
                fragment.startActivity(intent)
            }
            else -> {
                val popup: Dialog =
                    DialogFactory.createPermissionDialog(fragment.requireActivity(), "权限", "用于获取本地音乐")
                // The dialog is not dismissed here; DialogCallback receives it together with the
                // request.
                popup.show()
                val sdk: Int = Build.VERSION.SDK_INT
                val permissions: List<String>
                // API 34 and up also asks for the media playback foreground service permission; 33
                // needs only READ_MEDIA_AUDIO; older versions ask for READ_EXTERNAL_STORAGE.
                if (sdk >= 34) {
                    permissions = listOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK"
                    )
                } else if (sdk >= 33) {
                    permissions = listOf("android.permission.READ_MEDIA_AUDIO")
                } else {
                    permissions = listOf("android.permission.READ_EXTERNAL_STORAGE")
                }
                PermissionX.init(fragment).permissions(permissions).request(DialogCallback(1, popup, fragment))
            }
        }
    }
}
