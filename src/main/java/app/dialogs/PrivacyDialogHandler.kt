/*
 * Serves three roles chosen by kind. Kind 0 is a click handler: it shows a storage-permission
 * explanation dialog, requests the media permission that fits the SDK level through PermissionX,
 * and hands the dialog and a kind 0 ContactActionTask to PermissionCallback. Kinds 1 and 2 style a
 * span as a colored link to the policy or agreement page. Any other kind builds the consent text
 * from five spans, and two of those spans get new handlers of kinds 1 and 2.
 */
package app.dialogs

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import callback.PermissionCallback
import com.kykj.ytkjradio.R
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.internal.Ref
import config.NoOpReceiverLambda
import config.SpanBuilder
import config.appendSpan

class PrivacyDialogHandler(private val activity: FragmentActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast requires a View argument, but the view itself is not used.
                val view = arg as View
                val context = activity
                val saveQrImage = ContactActionTask(activity, 0)
                // On API 33 and above only READ_MEDIA_IMAGES is requested. Below that, the legacy
                // write and read storage permissions are requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The dialog is kept in a Ref holder so that PermissionCallback receives the
                    // same reference to the dialog shown here.
                    val dialog = Ref.ObjectRef<Dialog>()
                    dialog.element = DialogFactory.createPermissionDialog(context, "存储权限", "为您提供客服功能服务")
                    dialog.element.show()
                    val request = PermissionX.init(context)
                        .permissions(
                            listOf(
                                *arrayOf(
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            )
                        )
                    request.onForwardToSettings(StorageForwardCallback(8))
                    // saveQrImage is the kind 0 save task. The last argument is 0 on this branch and
                    // 1 on the older-SDK branch.
                    request.request(
                        PermissionCallback(dialog, saveQrImage, 0)
                    )
                } else {
                    val dialog = Ref.ObjectRef<Dialog>()
                    dialog.element = DialogFactory.createPermissionDialog(context, "存储权限", "为您提供客服功能服务")
                    dialog.element.show()
                    val request = PermissionX.init(context)
                        .permissions(
                            listOf(
                                *arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            )
                        )
                    request.onForwardToSettings(StorageForwardCallback(9))
                    request.request(
                        PermissionCallback(dialog, saveQrImage, 1)
                    )
                }
            }
            // For every kind except 0, arg must be a SpanBuilder or the cast throws.
            1 -> buildSpan(arg as SpanBuilder)
            else -> buildSpan(arg as SpanBuilder)
        }
    }

    private fun buildSpan(span: SpanBuilder) {
        when (kind) {
            1 -> {
                // Kind 1 colors the span with colorPrimary, and its click runs ContactActionTask
                // kind 1, the privacy policy page.
                span.color = activity.getColor(R.color.colorPrimary)
                span.onClick = ContactActionTask(activity, 1)
            }
            2 -> {
                span.color = activity.getColor(R.color.colorPrimary)
                // Kind 2 maps to ContactActionTask's else branch, the service agreement page.
                span.onClick = ContactActionTask(activity, 2)
            }
            else -> {
                // The plain text pieces get NoOpReceiverLambda. The two bracketed titles get
                // handlers of kinds 1 and 2, which set the link color and click action when
                // invoked with their span.
                val noOp = NoOpReceiverLambda
                span.appendSpan("我们将通过", noOp)
                span.appendSpan("《隐私政策》", PrivacyDialogHandler(activity, 1))
                span.appendSpan("和", noOp)
                span.appendSpan("《服务协议》", PrivacyDialogHandler(activity, 2))
                span.appendSpan(
                    "帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。你可以点击详细查看阅读并了解，点击“同意”即表示您接受并同意相关协议！",
                    noOp
                )
            }
        }
    }
}
