/*
 * Holds the views of the create channel dialog and inflates that layout. The constructor sets the
 * fields once: two title TextViews, a close ImageView, the name EditText and the cancel and
 * confirm ShapeTextViews. inflate builds a fresh view tree and binding on each call.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;
import com.kykj.ytkjradio.R;

/**
 * Binding of the dialog_create_channel layout: one field for each view with an id.
 */
public abstract class DialogCreateChannelBinding extends ViewDataBinding {
    public final TextView tvTitle;

    public final ImageView ivClose;

    public final TextView tvTitleName;

    public final EditText etName;

    public final ShapeTextView btnCancel;

    public final ShapeTextView btnConfirm;

    protected DialogCreateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView ivClose, TextView tvTitleName, EditText etName, ShapeTextView btnCancel, ShapeTextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.tvTitleName = tvTitleName;
        this.etName = etName;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Passes a null parent with attachToParent false, so the root comes back detached and the
     * caller must place it. The default DataBindingComponent from DataBindingUtil is used.
     */
    public static DialogCreateChannelBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_create_channel, null, false, DataBindingUtil.getDefaultComponent());
    }
}
