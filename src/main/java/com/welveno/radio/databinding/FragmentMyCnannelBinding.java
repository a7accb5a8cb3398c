/*
 * Holds typed references to nine views of fragment_my_cnannel: five TextViews, a LinearLayout, a
 * RecyclerView and two FrameLayouts. FragmentMyCnannelBindingImpl fills them from slots 1 to 9, in
 * the order of the constructor parameters.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_my_cnannel layout: one field for each view with an id.
 */
public abstract class FragmentMyCnannelBinding extends ViewDataBinding {
    public final TextView tvTitle;

    /**
     * Filled from slot 2 (R.id.iv_main_radio), which the Impl casts to TextView.
     */
    public final TextView ivMainRadio;

    public final TextView ivMainClass;

    public final TextView ivMainRadar;

    public final TextView btnLocal;

    /**
     * Filled from slot 6 (R.id.btn_local_add) as a LinearLayout.
     */
    public final LinearLayout btnLocalAdd;

    /**
     * Filled from slot 7 (R.id.recycler_view).
     */
    public final RecyclerView recyclerView;

    public final FrameLayout flAd;

    public final FrameLayout flBottom;

    /**
     * Stores each view unchanged, so a view missing from the layout leaves a null field; the
     * parameter order must match the slot order in the Impl.
     */
    protected FragmentMyCnannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView ivMainRadio, TextView ivMainClass, TextView ivMainRadar, TextView btnLocal, LinearLayout btnLocalAdd, RecyclerView recyclerView, FrameLayout flAd, FrameLayout flBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivMainRadio = ivMainRadio;
        this.ivMainClass = ivMainClass;
        this.ivMainRadar = ivMainRadar;
        this.btnLocal = btnLocal;
        this.btnLocalAdd = btnLocalAdd;
        this.recyclerView = recyclerView;
        this.flAd = flAd;
        this.flBottom = flBottom;
    }
}
