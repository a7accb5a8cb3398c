/*
 * Holds the views of the timed off layout: a title bar with an ImageView and a title, a status
 * TextView and a RecyclerView. The fields are final and the constructor sets them once; nothing
 * here attaches an adapter to the RecyclerView.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the activity_timed_off layout: one field for each view with an id.
 */
public abstract class ActivityTimedOffBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView mustBackAny;

    public final TextView tvTitle;

    public final TextView tvStatus;

    public final RecyclerView recyclerView;

    /**
     * Views arrive in the subclass's slot order, 1 to 5.
     */
    protected ActivityTimedOffBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView mustBackAny, TextView tvTitle, TextView tvStatus, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.mustBackAny = mustBackAny;
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
        this.recyclerView = recyclerView;
    }
}
