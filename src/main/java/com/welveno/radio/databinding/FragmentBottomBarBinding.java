/*
 * Abstract data binding for the fragment_bottom_bar layout that holds a cover image, title and
 * subtitle texts, previous, play-pause, next and menu controls, and a play icon as final fields.
 * The fields are set only through the protected constructor, and this class declares no inflate
 * method of its own.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_bottom_bar layout: one field for each view with an id.
 */
public abstract class FragmentBottomBarBinding extends ViewDataBinding {
    public final ImageView ivCover;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final AppCompatImageView btnPrevious;

    /**
     * The play-pause control is a FrameLayout, held separately from the ImageView in ivPlay.
     */
    public final FrameLayout btnPlayPause;

    public final ImageView ivPlay;

    public final AppCompatImageView btnNext;

    public final AppCompatImageView btnMenu;

    /**
     * Passes the root and observed-field count to the base class, then stores the eight views in
     * the order the subclass supplies them.
     */
    protected FragmentBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvTitle, TextView tvSubtitle, AppCompatImageView btnPrevious, FrameLayout btnPlayPause, ImageView ivPlay, AppCompatImageView btnNext, AppCompatImageView btnMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnPrevious = btnPrevious;
        this.btnPlayPause = btnPlayPause;
        this.ivPlay = ivPlay;
        this.btnNext = btnNext;
        this.btnMenu = btnMenu;
    }
}
