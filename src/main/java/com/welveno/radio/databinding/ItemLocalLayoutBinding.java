/*
 * Abstract binding for the item_local_layout row, holding its one id-bearing TextView as a public
 * final field that the generated Impl subclass passes in.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_local_layout layout: one field for each view with an id.
 */
public abstract class ItemLocalLayoutBinding extends ViewDataBinding {
    public final TextView tvMusicName;

    protected ItemLocalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMusicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMusicName = tvMusicName;
    }
}
