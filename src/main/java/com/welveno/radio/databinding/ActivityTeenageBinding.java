/*
 * Holds references to the views of the teenage layout: a title bar with an ImageView and a title,
 * three more TextViews and a ShapeLinearLayout. The constructor stores each view once in a public
 * final field, and the subclass supplies the views from its mapped array.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;

/**
 * Binding of the activity_teenage layout: one field for each view with an id.
 */
public abstract class ActivityTeenageBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView mustBackAny;

    public final TextView tvTitle;

    public final TextView mustStatusAny;

    public final TextView tvDesc;

    public final ShapeLinearLayout mustTeenageAny;

    public final TextView tvSwitch;

    /**
     * Arguments follow the subclass's slots 1 to 7. Four of them are TextViews, so swapping a pair
     * still compiles.
     */
    protected ActivityTeenageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView mustBackAny, TextView tvTitle, TextView mustStatusAny, TextView tvDesc, ShapeLinearLayout mustTeenageAny, TextView tvSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.mustStatusAny = mustStatusAny;
        this.tvDesc = tvDesc;
        this.mustTeenageAny = mustTeenageAny;
        this.tvSwitch = tvSwitch;
    }
}
