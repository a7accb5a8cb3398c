package androidx.constraintlayout.core.state

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

/**
 * App code (an R8-merged lambda that landed in this package): the forward-to-settings callback of
 * the contact dialog's storage-permission request, kind 8 on Android 13+ and kind 9 below. Their
 * bodies were lost; they show no dialog of their own, so PermissionX goes straight on to the
 * request's result callback.
 */
class b(private val kind: Int) : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>) {
    }
}
