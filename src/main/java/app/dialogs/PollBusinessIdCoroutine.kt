/*
 * Fills a caller-owned Ref holder with the business id from AdConfigCache and writes the formatted
 * id into a TextView on the main dispatcher.
 */
package app.dialogs

import android.widget.TextView
import com.welveno.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Polls the cached business id up to 10 times, one second apart, and shows it once available.
internal suspend fun pollBusinessId(
    textView: TextView,
    format: String,
    businessId: Ref.ObjectRef<String>,
) {
    repeat(10) {
        // A holder that is already non-empty ends the loop without touching the view, so the
        // caller's initial value decides whether polling happens at all.
        if (businessId.element.isEmpty()) {
            businessId.element = AdConfigCache.getBusinessId()

            if (businessId.element.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    textView.text = String.format(format, businessId.element)
                }
                // repeat's lambda is inline, so this return exits pollBusinessId itself, not just
                // the current pass.
                return
            }
        } else {
            return
        }

        // If all 10 reads come back empty, the function returns after about ten seconds and the
        // text is left unchanged.
        delay(1000)
    }
}
