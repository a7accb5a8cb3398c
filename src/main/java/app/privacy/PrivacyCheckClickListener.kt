/*
 * A click handler holding the privacy dialog's binding; the clicked view passed in is ignored.
 */
package app.privacy

import android.view.View
import com.welveno.radio.databinding.DialogPrivacyBinding

/** The privacy dialog's check mark: each tap toggles its selected state. */
class PrivacyCheckClickListener(private val binding: DialogPrivacyBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        // Example: false becomes true on one tap and false again on the next.
        binding.mustCheckIv.isSelected = !binding.mustCheckIv.isSelected
    }
}
