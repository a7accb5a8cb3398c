/*
 * Shows short toasts. Every overload ends in showToast with a Context, and the Fragment overloads
 * take that Context from requireContext, which throws IllegalStateException when the fragment is
 * not attached.
 */
package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The app's toast helper: a short toast with the given text. Some Kotlin callers import it as
 * ToastUtil.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(fragment: Fragment, msg: String) = showToast(fragment.requireContext(), msg)

    @JvmStatic
    fun show(context: Context, msg: String) = showToast(context, msg)

    @JvmStatic
    fun show(fragment: Fragment, msg: String) = showToast(fragment.requireContext(), msg)

    @JvmStatic
    fun showFromFragment(fragment: Fragment, msg: String) = show(fragment, msg)
}
