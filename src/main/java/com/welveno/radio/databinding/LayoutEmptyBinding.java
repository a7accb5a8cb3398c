/*
 * Abstract binding for the empty-state layout, holding ivIcon and tvText as public final fields
 * set once by the constructor from the views its subclass finds.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout_empty layout: one field for each view with an id.
 */
public abstract class LayoutEmptyBinding extends ViewDataBinding {
    public final ImageView ivIcon;

    public final TextView tvText;

    protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    }
}
