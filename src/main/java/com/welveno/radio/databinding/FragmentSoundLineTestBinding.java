/*
 * Holds typed references to the four fragment_sound_line_test views: one ImageView and three
 * TextViews. FragmentSoundLineTestBindingImpl fills these fields from slots 1 to 4.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_sound_line_test layout: one field for each view with an id.
 */
public abstract class FragmentSoundLineTestBinding extends ViewDataBinding {
    public final ImageView ivImage;

    public final TextView tvResult;

    public final TextView tvTest;

    public final TextView tvRefresh;

    /**
     * Parameter order follows slots 1 to 4 in the Impl; each view is stored unchanged, including
     * null for a view the layout lacks.
     */
    protected FragmentSoundLineTestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvResult, TextView tvTest, TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvResult = tvResult;
        this.tvTest = tvTest;
        this.tvRefresh = tvRefresh;
    }
}
