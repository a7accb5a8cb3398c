/*
 * Holds the views of the manager dialog, a close AppCompatImageView and five action TextViews, and
 * inflates that layout. The fields are final and the constructor sets them once. Each call to
 * inflate returns a new, separate binding and view tree.
 */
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

    protected DialogManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClose, TextView btnManagerAdd, TextView btnManagerRemove, TextView btnManagerCopy, TextView btnManagerRename, TextView btnManagerDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnManagerAdd = btnManagerAdd;
        this.btnManagerRemove = btnManagerRemove;
        this.btnManagerCopy = btnManagerCopy;
        this.btnManagerRename = btnManagerRename;
        this.btnManagerDelete = btnManagerDelete;
    }

    /**
     * Inflates detached, with a null parent and attachToParent false. Root layout attributes that
     * need a parent are therefore not applied, and the caller must add the root to its window.
     */
    public static DialogManagerBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_manager, null, false, DataBindingUtil.getDefaultComponent());
    }
}
