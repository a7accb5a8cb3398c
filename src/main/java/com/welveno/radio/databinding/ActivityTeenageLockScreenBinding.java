/*
 * Exposes the teenage lock screen layout's EditText and TextView as public final fields, which the
 * constructor stores once from views the subclass pulls out of its mapped array.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_teenage_lock_screen layout: one field for each view with an id.
 */
public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {
    public final EditText mustInputEt;

    public final TextView tvLink;

    protected ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText mustInputEt, TextView tvLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mustInputEt = mustInputEt;
        this.tvLink = tvLink;
    }
}
