/*
 * Sends a clicked item and its adList index to the adapter's click listener.
 */
package ads

import android.view.View
import com.welveno.radio.ui.adapter.BaseListAdAdapter
import kotlin.jvm.internal.Lambda

/**
 * 列表条目点击：把条目及其在数据列表中的位置交给适配器的点击回调。
 */
class AdapterItemClickLambda(
    private val adapter: BaseListAdAdapter<*>,
    private val item: Any,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // The !! throws if no listener is set, and indexOf gives -1 for an absent item.
        val listener = adapter.itemClickListener!!
        val items = adapter.adList
        listener.invoke(item, items.indexOf(item))
    }
}
