package com.welveno.radio.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_my_channel_more layout: one field for each view with an id.
 */
public abstract class DialogMyChannelMoreBinding extends ViewDataBinding {
    /** Read by MyChannelMorePopup before it inflates the layout; it holds no state. */
    public static final int DEFAULT_VALUE = 0;

    public final TextView editButton;

    public final TextView deleteButton;

    protected DialogMyChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView editButton, TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }
}
