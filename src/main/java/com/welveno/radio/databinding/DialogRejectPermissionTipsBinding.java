/*
 * Abstract data binding for the dialog_reject_permission_tips layout that holds a close icon, a
 * content TextView and two ShapeTextView buttons as final fields set by the protected constructor.
 * inflate hands the layout to inflateInternal with the default component and returns the result as
 * this type.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;
import com.kykj.ytkjradio.R;

/**
 * Binding of the dialog_reject_permission_tips layout: one field for each view with an id.
 */
public abstract class DialogRejectPermissionTipsBinding extends ViewDataBinding {
    public final ImageView ivClose;

    public final TextView tvContent;

    public final ShapeTextView btnCancel;

    public final ShapeTextView btnConfirm;

    /**
     * Stores the four views after the base class has been given the root and observed-field count.
     */
    protected DialogRejectPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvContent, ShapeTextView btnCancel, ShapeTextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public static DialogRejectPermissionTipsBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller owns placing the returned root view.
        return inflateInternal(inflater, R.layout.dialog_reject_permission_tips, null, false, DataBindingUtil.getDefaultComponent());
    }
}
