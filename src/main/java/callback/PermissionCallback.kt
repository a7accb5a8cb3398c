/*
 * The tips dialog is read from its Ref only when the result arrives, so whichever dialog was
 * stored there after construction is the one closed.
 */
package callback

import android.app.Dialog
import com.permissionx.guolindev.callback.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * The contact dialog's storage-permission result (kind 0: READ_MEDIA_IMAGES, kind 1: the external
 * storage pair; both act alike): closes the permission tips dialog, then runs [onGranted] if every
 * permission was granted.
 */
class PermissionCallback(
    private val dialog: Ref.ObjectRef<Dialog>,
    private val onGranted: () -> Unit,
    private val kind: Int
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Dismissal comes first and also happens on denial, so onGranted runs with the tips dialog
        // already closed.
        dialog.element.dismiss()
        if (allGranted) {
            onGranted()
        }
    }
}
