package ads

import android.view.View
import com.welveno.radio.ui.adapter.BaseViewHolder

/** Holder of a content row in BaseListAdAdapter. */
class ItemViewHolder(itemView: View) : BaseViewHolder(itemView)
