package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kykj.ytkjradio.R;

/**
 * Binding of the dialog_manager layout: one field for each view with an id.
 */
public abstract class DialogManagerBinding extends ViewDataBinding {
    public final AppCompatImageView btnClose;

    public final TextView btnManagerAdd;

    public final TextView btnManagerRemove;

    public final TextView btnManagerCopy;

    public final TextView btnManagerRename;

    public final TextView btnManagerDelete;

    /** The same view as btnClose; DialogFactory reads it under this name. */
    public final AppCompatImageView a;

    /** The same view as btnManagerAdd; DialogFactory reads it under this name. */
    public final TextView b;

    /** The same view as btnManagerCopy; DialogFactory reads it under this name. */
    public final TextView c;

    /** The same view as btnManagerDelete; DialogFactory reads it under this name. */
    public final TextView d;

    /** The same view as btnManagerRemove; DialogFactory reads it under this name. */
    public final TextView e;

    /** The same view as btnManagerRename; DialogFactory reads it under this name. */
    public final TextView f;

    protected DialogManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClose, TextView btnManagerAdd, TextView btnManagerRemove, TextView btnManagerCopy, TextView btnManagerRename, TextView btnManagerDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnManagerAdd = btnManagerAdd;
        this.btnManagerRemove = btnManagerRemove;
        this.btnManagerCopy = btnManagerCopy;
        this.btnManagerRename = btnManagerRename;
        this.btnManagerDelete = btnManagerDelete;
        this.a = btnClose;
        this.b = btnManagerAdd;
        this.c = btnManagerCopy;
        this.d = btnManagerDelete;
        this.e = btnManagerRemove;
        this.f = btnManagerRename;
    }

    public static DialogManagerBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_manager, null, false, DataBindingUtil.getDefaultComponent());
    }
}
