/*
 * A Runnable that first clears the adapter's ad-load state and then rebinds every row.
 */
package ads

import com.welveno.radio.ui.adapter.BaseListAdAdapter

/**
 * Posted 500 ms after a slot's load ends: kind 0 when the ad loaded, 1 when it failed. Either
 * way the adapter's load is over, so another slot may load, and the rows are bound again: a
 * loaded slot then shows its ad, a failed one stays empty.
 */
class AdRefreshRunnable(
    private val adapter: BaseListAdAdapter<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        adapter.onAdLoadEnded()
        // This comes after onAdLoadEnded, so rows bound now already see the load as over.
        adapter.notifyDataSetChanged()
    }
}
