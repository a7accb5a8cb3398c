/*
 * Exposes the root CardView of item_ad as the binding's only view field, set once by the
 * constructor.
 */
package com.welveno.radio.databinding;

import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_ad layout: the root CardView; DataBinderMapperImpl maps only the root, and
 * the ad container inside is looked up by its id.
 */
public abstract class ItemAdBinding extends ViewDataBinding {
    public final CardView cardView;

    /**
     * The cardView argument is stored unchanged; the subclass passes slot 0 of its mapped array
     * here.
     */
    protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
