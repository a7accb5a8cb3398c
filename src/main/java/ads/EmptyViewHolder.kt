package ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of the empty-list row (item_empty); the adapter puts its empty view into R.id.container. */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
