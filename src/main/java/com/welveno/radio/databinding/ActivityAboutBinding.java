/*
 * Abstract binding for the about layout. It holds the six id'd views (title bar, back image,
 * title, logo, app name and version text) in public final fields. Each is set once in the
 * constructor from a view a subclass has already found, so a view absent from the layout stays
 * null.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_about layout: one field for each view with an id.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView mustBackAny;

    public final TextView tvTitle;

    public final ImageView ivLogo;

    public final TextView tvAppName;

    public final TextView tvVersion;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView mustBackAny, TextView tvTitle, ImageView ivLogo, TextView tvAppName, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }
}
