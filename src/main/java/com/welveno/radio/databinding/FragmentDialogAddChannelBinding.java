/*
 * Abstract data binding for the fragment_dialog_add_channel layout that holds an inner content
 * LinearLayout, a title, a channel RecyclerView and a close ShapeTextView as final fields. Only
 * the protected constructor sets them, and this class declares no inflate method.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;

/**
 * Binding of the fragment_dialog_add_channel layout: one field for each view with an id.
 */
public abstract class FragmentDialogAddChannelBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final TextView tvTitle;

    public final RecyclerView rvChannels;

    public final ShapeTextView btnClose;

    /**
     * Stores the four views after passing the root and observed-field count to ViewDataBinding.
     */
    protected FragmentDialogAddChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TextView tvTitle, RecyclerView rvChannels, ShapeTextView btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tvTitle = tvTitle;
        this.rvChannels = rvChannels;
        this.btnClose = btnClose;
    }
}
