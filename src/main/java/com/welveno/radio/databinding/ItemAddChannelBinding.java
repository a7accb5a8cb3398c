/*
 * Holds typed references to the three item_add_channel views, one ImageView and two TextViews,
 * which ItemAddChannelBindingImpl fills from its slots 1 to 3.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_add_channel layout: one field for each view with an id.
 */
public abstract class ItemAddChannelBinding extends ViewDataBinding {
    public final ImageView ivCover;

    public final TextView tvName;

    public final TextView tvCount;

    /**
     * Stores each view unchanged, so a view the layout lacks leaves a null field; the order
     * matches the Impl's slots.
     */
    protected ItemAddChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvName, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvCount = tvCount;
    }
}
