/*
 * Abstract data binding for the dialog_timed_off layout that holds cancel and confirm TextViews
 * and two OptionWheelLayout pickers as final fields filled by the protected constructor. inflate
 * delegates to inflateInternal with the default component and returns the result as this type.
 */
package com.welveno.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.kykj.ytkjradio.R;

/**
 * Binding of the dialog_timed_off layout: one field for each view with an id.
 */
public abstract class DialogTimedOffBinding extends ViewDataBinding {
    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final OptionWheelLayout wheelType;

    public final OptionWheelLayout wheelTime;

    /**
     * Hands the root to ViewDataBinding first, then stores the four views supplied by a subclass.
     */
    protected DialogTimedOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, OptionWheelLayout wheelType, OptionWheelLayout wheelTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelType = wheelType;
        this.wheelTime = wheelTime;
    }

    public static DialogTimedOffBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must attach the returned root.
        return inflateInternal(inflater, R.layout.dialog_timed_off, null, false, DataBindingUtil.getDefaultComponent());
    }
}
