/*
 * Gives typed access to five fragment_main views. FragmentMainBindingImpl finds these views in the
 * inflated tree and passes them to the protected constructor; the final fields then keep those
 * references for the life of the binding.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_main layout: one field for each view with an id.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    public final TextView titleView;

    public final LinearLayout llMainRadio;

    public final LinearLayout llMainClass;

    public final LinearLayout llMainRadar;

    public final FrameLayout flAd;

    /**
     * Stores each view as passed, so a view missing from the layout leaves its field null;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout llMainRadio, LinearLayout llMainClass, LinearLayout llMainRadar, FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.llMainRadio = llMainRadio;
        this.llMainClass = llMainClass;
        this.llMainRadar = llMainRadar;
        this.flAd = flAd;
    }
}
