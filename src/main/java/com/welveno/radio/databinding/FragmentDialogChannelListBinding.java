/*
 * Abstract data binding for the fragment_dialog_channel_list layout that holds a close icon, a
 * channel RecyclerView and a title TextView as final fields set by the protected constructor. This
 * class declares no inflate method.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_dialog_channel_list layout: one field for each view with an id.
 */
public abstract class FragmentDialogChannelListBinding extends ViewDataBinding {
    public final AppCompatImageView btnClose;

    public final RecyclerView rvChannels;

    public final TextView tvTitle;

    /**
     * Passes the root and observed-field count to the base class before storing the three views.
     */
    protected FragmentDialogChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClose, RecyclerView rvChannels, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.rvChannels = rvChannels;
        this.tvTitle = tvTitle;
    }
}
