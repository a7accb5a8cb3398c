/*
 * Abstract binding for a main-tab item, holding mustIconIv and mustTitleTv as public final fields
 * set by the constructor. The static inflate method creates one from the item_main_tab layout. The
 * generated Impl subclass supplies the views.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kykj.ytkjradio.R;

/**
 * Binding of the item_main_tab layout: one field for each view with an id.
 */
public abstract class ItemMainTabBinding extends ViewDataBinding {
    public final ImageView mustIconIv;

    public final TextView mustTitleTv;

    protected ItemMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mustIconIv, TextView mustTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mustIconIv = mustIconIv;
        this.mustTitleTv = mustTitleTv;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * caller must add the root view itself.
     */
    public static ItemMainTabBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.item_main_tab, null, false, DataBindingUtil.getDefaultComponent());
    }
}
