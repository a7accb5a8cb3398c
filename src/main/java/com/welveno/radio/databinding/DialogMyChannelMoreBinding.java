/*
 * Abstract data binding for the dialog_my_channel_more layout that holds the edit and delete
 * TextViews as final fields, set once by the protected constructor. The static inflate method
 * passes the layout to ViewDataBinding.inflateInternal with the default binding component and
 * casts the result to this type.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kykj.ytkjradio.R;

/**
 * Binding of the dialog_my_channel_more layout: one field for each view with an id.
 */
public abstract class DialogMyChannelMoreBinding extends ViewDataBinding {
    /** Read by MyChannelMorePopup before it inflates the layout; it holds no state. */
    public static final int DEFAULT_VALUE = 0;

    public final TextView editButton;

    public final TextView deleteButton;

    /**
     * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
     * the two views; subclasses look the views up before calling it.
     */
    protected DialogMyChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView editButton, TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * window or container itself.
     */
    public static DialogMyChannelMoreBinding inflate(LayoutInflater from) {
        DialogMyChannelMoreBinding dialogMyChannelMoreBinding = (DialogMyChannelMoreBinding) ViewDataBinding.inflateInternal(from, R.layout.dialog_my_channel_more, null, false, DataBindingUtil.getDefaultComponent());
        return dialogMyChannelMoreBinding;
    }
}
