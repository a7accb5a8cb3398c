/*
 * Abstract binding for the main layout, holding its ViewPager2 and the llTab LinearLayout in
 * public final fields set once by the constructor.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of the activity_main layout: one field for each view with an id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;

    public final LinearLayout llTab;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager, LinearLayout llTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.llTab = llTab;
    }
}
