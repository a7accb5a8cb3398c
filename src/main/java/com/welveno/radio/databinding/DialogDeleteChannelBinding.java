/*
 * Holds the cancel and confirm ShapeTextViews of the delete channel dialog and offers inflate,
 * which creates a new view tree and binding on each call.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;
import com.kykj.ytkjradio.R;

/**
 * Binding of the dialog_delete_channel layout: one field for each view with an id.
 */
public abstract class DialogDeleteChannelBinding extends ViewDataBinding {
    public final ShapeTextView btnCancel;

    public final ShapeTextView btnConfirm;

    protected DialogDeleteChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView btnCancel, ShapeTextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * No parent is given and nothing is attached, so the caller is responsible for placing the
     * returned root. The default DataBindingComponent is used.
     */
    public static DialogDeleteChannelBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_delete_channel, null, false, DataBindingUtil.getDefaultComponent());
    }
}
