/*
 * Base RecyclerView adapter whose dataList mixes three kinds of row: plain items that a subclass
 * binds through bindItem, AdState ad slots, and LoadingItem rows that show the shared emptyView.
 * An ad slot either shows an ad object it already holds or starts a native ad load through
 * AdLoader. Only one load may run at a time across the whole adapter: isLoadingAd is set when a
 * load starts and cleared only by onAdLoadEnded. InitScrollListener turns loading off while the
 * list is dragged. One second after scrolling stops, it turns loading back on and rebinds the
 * visible ad slots that still have no ad.
 */
package com.welveno.radio.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adconfig.AdSwitch
import adrender.ExpressAd
import adrender.ExpressAdRenderer
import adrender.SelfRenderAd
import adrender.SelfRenderAdRenderer
import ads.AdDelayedResetLambda
import ads.AdLoadedLambda
import ads.AdState
import ads.AdViewHolder
import ads.AdapterItemClickLambda
import ads.ClearAdStateLambda
import ads.EmptyViewHolder
import ads.ItemViewHolder
import ads.LoadingItem
import ads.NoOpAdLoadedLambda
import adsdk.AdLoader
import adsdk.AdType
import adsdk.NativeAdListener
import com.welveno.radio.ui.local.adapter.LocalAdapter
import com.kykj.ytkjradio.R
import ext.onClick

abstract class BaseListAdAdapter<T>(@JvmField val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var emptyView: View? = null
    // The item and its index among the items (adList); Java hands in a (Any?, Any?) -> Any? lambda.
    @JvmField var itemClickListener: ((Any?, @JvmWildcard Int) -> Any?)? = null
    /**
     * This is the adapter-wide single-load guard. It is set in onBindViewHolder and cleared only
     * by onAdLoadEnded, and no slot starts loading until that call.
     */
    private var isLoadingAd = false

    @JvmField val adList = ArrayList<Any?>()
    /**
     * Loading rows use view type 0, which onCreateViewHolder maps to the empty-view holder.
     */
    private val TYPE_ITEM = 1
    private val TYPE_AD = 2
    /**
     * Rows in display order. An adapter position indexes this list directly, so getItemCount is
     * its size.
     */
    @JvmField val dataList: ArrayList<Any?> = ArrayList()

    /**
     * Starts true so that the first binds can load. It is false after a drag and true again after
     * the delayed idle refresh.
     */
    private var adLoadEnabled: Boolean = true

    /**
     * Filled from the first idle scroll with a GridLayoutManager, and only while both values are
     * still -1.
     */
    private var firstVisiblePos: Int = -1
    private var lastVisiblePos: Int = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {
                // The empty view is moved into this holder's container only when the layout has a
                // container and recyclerView is set. Otherwise the container is left empty.
                val container = holder.itemView.findViewById<LinearLayout>(R.id.container)
                container?.let {
                    container.removeAllViews()
                    val empty = emptyView
                    empty?.let {
                        if (recyclerView != null) {
                            // The one empty view may still sit in the holder it was bound to before.
                            (empty.parent as? ViewGroup)?.removeView(empty)
                            container.addView(empty)
                        }
                    }
                }
            }
            is ItemViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                val item = dataList[position] as T
                bindItem(holder, item)
                itemClickListener?.let {
                    holder.itemView.onClick { view ->
                        // The listener gets the item and its index among the items (adList), not
                        // the row's position, which counts the ad slots too.
                        AdapterItemClickLambda(this, item as Any).invoke(view)
                    }
                }
            }

            is AdViewHolder -> {
                // Only TYPE_AD rows, which are AdState rows, get an AdViewHolder, so this cast
                // holds.
                val item = dataList[position] as AdState
                val adHolder = holder
                prepareAdContainer()
                // Returns without binding if the ad layout has no ad_container.
                val adContainer = adHolder.itemView.findViewById<ViewGroup?>(R.id.ad_container) ?: return
                adContainer.removeAllViews()
                // An ad view that was already rendered is detached from its previous holder and
                // added here. When AdSwitch is off, the container stays empty, and the slot
                // neither loads nor renders.
                if (item.nativeAd?.adView != null) {
                    if (AdSwitch.isEnabled()) {
                        (item.nativeAd?.adView?.parent as? ViewGroup)?.removeView(item.nativeAd?.adView)
                        adContainer.addView(item.nativeAd?.adView)
                    }
                    return
                }
                // The ad object exists but has no view yet. It is rendered by the renderer for its
                // kind, and ClearAdStateLambda is given this slot.
                if (item.nativeAd != null) {
                    if (AdSwitch.isEnabled()) {
                        NativeAdListener(AdType.NATIVE, AdLoader.getAdConfig(activity), ClearAdStateLambda(item), 0).run {
                            when (val nativeAdView = item.nativeAd) {
                                is ExpressAd -> ExpressAdRenderer(adContainer, activity).render(nativeAdView, this)
                                is SelfRenderAd -> SelfRenderAdRenderer(adContainer, activity).render(nativeAdView, this)
                            }
                        }
                    }
                    return
                }
                // Both flags are set before the call, so a rebind during the load cannot start a
                // second one. While isLoadingAd is true, no other AdState in this adapter starts
                // loading.
                if (!item.isFailed && !item.isLoading && !item.isClosed && adLoadEnabled && !isLoadingAd) {
                    item.isLoading = true
                    isLoadingAd = true
                    // Results come back through AdLoadedLambda and AdDelayedResetLambda. Each is
                    // given this slot, its container and this adapter.
                    AdLoader.loadNativeAd(
                        activity,
                        adContainer,
                        NoOpAdLoadedLambda(),
                        AdLoadedLambda(item, adContainer, this),
                        AdDelayedResetLambda(item, adContainer, this)
                    )
                }
            }
        }
    }

    /** Called by AdRefreshRunnable when a slot's load has ended: another slot may load now. */
    fun onAdLoadEnded() {
        isLoadingAd = false
    }

    protected abstract fun prepareAdContainer()
    protected abstract fun initAdSdk()
    protected abstract fun getItemLayoutRes(): Int
    protected abstract fun notifyAdSpanChanged()
    protected abstract fun bindItem(holder: BaseViewHolder, item: T)

    /**
     * Example: with visible rows 4..9, an ad slot at 5 with no ad, and an ad slot at 8 that is
     * loading, only row 5 is rebound. A call with isItemMove false only turns loading off and
     * notifies nothing.
     */
    private fun refreshAdRange(firstVisible: Int, lastVisible: Int, isItemMove: Boolean) {
        adLoadEnabled = isItemMove
        if (!isItemMove) return
        if (firstVisible == -1) return
        if (lastVisible == -1) return
        val refreshList = dataList.mapIndexedNotNull { index, item ->
            if (index in firstVisible..lastVisible && item is AdState && item.nativeAd == null && !item.isLoading && !item.isFailed) {
                index
            } else null
        }
        refreshList.forEach { index ->
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when {
            item is AdState -> TYPE_AD
            item is LoadingItem -> 0
            else -> TYPE_ITEM
        }
    }

    /**
     * initAdSdk runs every time an ad holder is created, not once per adapter. Every view type
     * other than TYPE_AD and TYPE_ITEM gets the empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == TYPE_AD) {
            initAdSdk()
            val adView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_ad, parent, false)
            AdViewHolder(adView)
        } else if (viewType == TYPE_ITEM) {
            val itemView: View = LayoutInflater.from(parent.context).inflate(getItemLayoutRes(), parent, false)
            ItemViewHolder(itemView)
        } else {
            val empty: View = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(empty)
        }
        return viewHolder
    }

    /**
     * 滚动监听
     */
    class InitScrollListener(adapter: LocalAdapter, private val recyclerView: RecyclerView) :
        RecyclerView.OnScrollListener() {
        private val adapter: BaseListAdAdapter<*> = adapter
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Both positions stay -1 unless the scroll stops under a GridLayoutManager. With -1,
            // the delayed refresh turns loading back on but rebinds nothing.
            var firstVisiblePosition: Int = -1
            var lastVisiblePosition: Int = -1
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING ->
                    /**
                     * 滑动中,不更新
                     */
                    adapter.refreshAdRange(firstVisiblePosition, lastVisiblePosition, false)

                RecyclerView.SCROLL_STATE_IDLE -> {
                    /**
                     * 滑动停止, 更新广告
                     */
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null && layoutManager is GridLayoutManager) {
                        val manager = layoutManager
                        firstVisiblePosition = manager.findFirstVisibleItemPosition()
                        lastVisiblePosition = manager.findLastVisibleItemPosition()
                        if (adapter.firstVisiblePos == -1 && adapter.lastVisiblePos == -1) {
                            adapter.firstVisiblePos = firstVisiblePosition
                            adapter.lastVisiblePos = lastVisiblePosition
                        }
                    }
                    /**
                     * 延迟 1s 执行
                     */
                    this.recyclerView.postDelayed(
                        { adapter.refreshAdRange(firstVisiblePosition, lastVisiblePosition, true) },
                        1000L
                    )
                }
            }
        }

    }

    /**
     * 布局
     */
    class InitSpanSizeLookup(adapter: LocalAdapter) : GridLayoutManager.SpanSizeLookup() {
        private val adapter: BaseListAdAdapter<*> = adapter

        /**
         * Every row takes one span. For each non-item row, notifyAdSpanChanged runs whenever the
         * layout asks for that row's span.
         */
        override fun getSpanSize(position: Int): Int {
            if (adapter.getItemViewType(position) != adapter.TYPE_ITEM) {
                adapter.notifyAdSpanChanged()
            }
            return 1
        }
    }

}
