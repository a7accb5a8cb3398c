/*
 * Holds the views of the teenage password layout: a title bar with an ImageView and a title, a
 * notice TextView, the password EditText and a forget TextView. The constructor sets them once and
 * they are never reassigned.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_teenage_password layout: one field for each view with an id.
 */
public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView mustBackAny;

    public final TextView tvTitle;

    public final TextView tvNotice;

    public final EditText etPassword;

    public final TextView tvForget;

    /**
     * The subclass passes these in slot order 1 to 6. Because three of them are TextViews, a
     * mistake in the order still compiles.
     */
    protected ActivityTeenagePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView mustBackAny, TextView tvTitle, TextView tvNotice, EditText etPassword, TextView tvForget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.tvNotice = tvNotice;
        this.etPassword = etPassword;
        this.tvForget = tvForget;
    }
}
