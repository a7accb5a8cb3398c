/*
 * Abstract binding for the feedback layout. It holds its six id'd views (title bar, back image and
 * title, two EditTexts and a submit TextView) in public final fields. They are assigned once in
 * the constructor from views a subclass has found and cannot be replaced afterwards.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_feedback layout: one field for each view with an id.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView mustBackAny;

    public final TextView tvTitle;

    public final EditText etDescription;

    public final EditText etContact;

    public final TextView tvSubmit;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView mustBackAny, TextView tvTitle, EditText etDescription, EditText etContact, TextView tvSubmit) {
        // The local field count is passed to ViewDataBinding as given; the Impl gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.etDescription = etDescription;
        this.etContact = etContact;
        this.tvSubmit = tvSubmit;
    }
}
