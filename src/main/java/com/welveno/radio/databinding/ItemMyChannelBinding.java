/*
 * Abstract binding for a channel row, holding tvName, tvCount and btnChannelMore as public final
 * fields. The generated Impl subclass passes these in from the inflated layout.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_my_channel layout: one field for each view with an id.
 */
public abstract class ItemMyChannelBinding extends ViewDataBinding {
    public final TextView tvName;

    public final TextView tvCount;

    public final ImageView btnChannelMore;

    /**
     * The argument order matches the slot order the Impl reads from its bindings array, slots 1 to
     * 3.
     */
    protected ItemMyChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvCount, ImageView btnChannelMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvCount = tvCount;
        this.btnChannelMore = btnChannelMore;
    }
}
