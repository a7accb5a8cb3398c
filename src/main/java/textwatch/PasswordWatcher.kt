/*
 * Acts only in afterTextChanged, once the text reaches the password length; every shorter change
 * is ignored.
 */
package textwatch

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import teenmode.TeenageModeHolder
import com.welveno.radio.teenage.TeenageLockScreenActivity
import com.welveno.radio.teenage.TeenagePasswordActivity
import util.ToastUtils

/**
 * Watches a teenage password input. Once PASSWORD_LENGTH digits are typed: kind 0 hands them to the
 * password page; kind 1 (the lock screen) unlocks and closes it when they match the stored password,
 * otherwise it says so and clears the input.
 */
class PasswordWatcher(private val activity: Activity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val input = s.toString()
        // Longer input, e.g. five pasted characters, also passes this check and is used as a
        // whole.
        if (input.length < PASSWORD_LENGTH) return
        when (kind) {
            // The cast throws if a kind 0 watcher is attached to another activity; the input stays
            // in the field.
            0 -> (activity as TeenagePasswordActivity).onPasswordInput(input)
            else -> {
                val manager = TeenageModeHolder.manager
                if (input == manager.password) {
                    // Unlock runs before finish, so the manager is unlocked by the time the page
                    // closes.
                    manager.unlock()
                    (activity as TeenageLockScreenActivity).finish()
                } else {
                    ToastUtils.show(activity, "密码错误")
                    // Clearing calls afterTextChanged again with empty text, which the length
                    // check turns away.
                    s.clear()
                }
            }
        }
    }

    companion object {
        const val PASSWORD_LENGTH = 4
    }
}
