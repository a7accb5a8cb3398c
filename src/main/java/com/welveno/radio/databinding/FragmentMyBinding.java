/*
 * Holds typed references to thirteen views of fragment_my, mostly LinearLayout rows plus a few
 * TextViews and one FrameLayout. FragmentMyBindingImpl reads them from its mapped slots 1 to 13,
 * in the same order as the constructor parameters here. The fields are final, so they keep those
 * references for the binding's life.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_my layout: one field for each view with an id.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    public final TextView titleView;

    public final LinearLayout llTeenager;

    /**
     * Filled from slot 3 (R.id.status_text); it is a TextView, unlike the LinearLayout rows on
     * either side of it in the slot order.
     */
    public final TextView statusText;

    public final LinearLayout llTimer;

    /**
     * Filled from slot 5 (R.id.tv_timed_off) as a TextView.
     */
    public final TextView tvTimedOff;

    public final LinearLayout llFeedback;

    public final LinearLayout llService;

    public final LinearLayout llAbout;

    public final LinearLayout llUser;

    public final LinearLayout llPrivate;

    public final LinearLayout llPersonList;

    public final LinearLayout llThirdList;

    /**
     * Filled from slot 13 (R.id.fl_ad), the last slot in the map.
     */
    public final FrameLayout flAd;

    /**
     * Parameter order matches the slot order in FragmentMyBindingImpl, so adding a view means
     * inserting it at the same position in both places; each view is stored as given, including
     * null.
     */
    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout llTeenager, TextView statusText, LinearLayout llTimer, TextView tvTimedOff, LinearLayout llFeedback, LinearLayout llService, LinearLayout llAbout, LinearLayout llUser, LinearLayout llPrivate, LinearLayout llPersonList, LinearLayout llThirdList, FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.llTeenager = llTeenager;
        this.statusText = statusText;
        this.llTimer = llTimer;
        this.tvTimedOff = tvTimedOff;
        this.llFeedback = llFeedback;
        this.llService = llService;
        this.llAbout = llAbout;
        this.llUser = llUser;
        this.llPrivate = llPrivate;
        this.llPersonList = llPersonList;
        this.llThirdList = llThirdList;
        this.flAd = flAd;
    }
}
