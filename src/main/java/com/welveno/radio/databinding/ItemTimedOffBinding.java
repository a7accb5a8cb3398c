/*
 * Abstract binding for a timed-off list row, holding tvTitle and ivCheck as public final fields.
 * The generated Impl subclass passes them in from the inflated layout.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_timed_off layout: one field for each view with an id.
 */
public abstract class ItemTimedOffBinding extends ViewDataBinding {
    public final TextView tvTitle;

    public final ImageView ivCheck;

    /**
     * tvTitle is read from slot 1 and ivCheck from slot 2 of the Impl's bindings array.
     */
    protected ItemTimedOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView ivCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivCheck = ivCheck;
    }
}
