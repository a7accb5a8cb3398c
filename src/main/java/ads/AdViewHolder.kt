package ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of an ad slot row (item_ad); the ad goes into R.id.ad_container. */
class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
