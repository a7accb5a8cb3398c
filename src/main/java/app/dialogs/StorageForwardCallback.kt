/*
 * A PermissionX callback, invoked when denied permissions could be sent on to the system settings.
 */
package app.dialogs

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

/**
 * The forward-to-settings callback of the contact dialog's storage-permission request, kind 8 on
 * Android 13+ and kind 9 below. They show no dialog of their own, so PermissionX goes straight on to the
 * request's result callback.
 */
class StorageForwardCallback(private val kind: Int) : ForwardToSettingsCallback {
    /**
     * scope is not used and deniedList is left as it is, so nothing further happens here.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
    }
}
