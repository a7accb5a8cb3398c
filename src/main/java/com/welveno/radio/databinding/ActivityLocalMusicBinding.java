/*
 * Abstract binding for the local music layout, which holds its sixteen id'd views in public final
 * fields. These are the title bar, back image and an add-music button; the play-all row with its
 * count; two ShapeTextView buttons; the select-all row with its counter and finish button; the
 * RecyclerView; and a bottom row of two TextView actions. Fields are set once in the constructor
 * from views a subclass located, and one absent from the layout remains null.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;

/**
 * Binding of the activity_local_music layout: one field for each view with an id.
 */
public abstract class ActivityLocalMusicBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView ivBack;

    public final AppCompatTextView btnAddMusic;

    public final LinearLayout llPlayAll;

    public final AppCompatTextView btnPlayAll;

    public final TextView tvCount;

    public final ShapeTextView btnManagementModel;

    public final LinearLayout llCheck;

    public final CheckBox cbSelectAll;

    public final TextView countText;

    public final AppCompatTextView btnFinish;

    public final RecyclerView recyclerView;

    public final LinearLayout llManagement;

    public final TextView btnMusicAdd;

    public final TextView btnMusicDelete;

    public final ShapeTextView btnManagement;

    /** The same view as cbSelectAll; ListStateUpdater and SelectAllCheckListener reads it under this name. */
    public final CheckBox selectAllCheck;

    protected ActivityLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView ivBack, AppCompatTextView btnAddMusic, LinearLayout llPlayAll, AppCompatTextView btnPlayAll, TextView tvCount, ShapeTextView btnManagementModel, LinearLayout llCheck, CheckBox cbSelectAll, TextView countText, AppCompatTextView btnFinish, RecyclerView recyclerView, LinearLayout llManagement, TextView btnMusicAdd, TextView btnMusicDelete, ShapeTextView btnManagement) {
        // The Impl passes 0 as _localFieldCount, which ViewDataBinding receives unchanged, so no
        // field of this binding is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.btnAddMusic = btnAddMusic;
        this.llPlayAll = llPlayAll;
        this.btnPlayAll = btnPlayAll;
        this.tvCount = tvCount;
        this.btnManagementModel = btnManagementModel;
        this.llCheck = llCheck;
        this.cbSelectAll = cbSelectAll;
        this.countText = countText;
        this.btnFinish = btnFinish;
        this.recyclerView = recyclerView;
        this.llManagement = llManagement;
        this.btnMusicAdd = btnMusicAdd;
        this.btnMusicDelete = btnMusicDelete;
        this.btnManagement = btnManagement;
        // Reusing the cbSelectAll argument keeps both names on one CheckBox. Listeners and check
        // state set through either apply to the same view.
        this.selectAllCheck = cbSelectAll;
    }
}
