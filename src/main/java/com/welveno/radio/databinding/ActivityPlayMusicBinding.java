/*
 * Abstract binding for the play music layout, which keeps its sixteen id'd views in public final
 * fields. These are the title bar and back image, cover image, title and subtitle, three
 * AppCompatImageView action buttons, a type image, the current-time text, the SeekBar and duration
 * text, and previous, play and next buttons with a separate play image. They are set once in the
 * constructor from views a subclass has located.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_play_music layout: one field for each view with an id.
 */
public abstract class ActivityPlayMusicBinding extends ViewDataBinding {
    public final FrameLayout titleBar;

    public final ImageView ivBack;

    public final ImageView ivCover;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    public final AppCompatImageView btnAddChannel;

    public final AppCompatImageView btnTimerOff;

    public final AppCompatImageView btnMusicList;

    public final ImageView ivType;

    public final TextView tvCurrentTime;

    public final SeekBar seekBar;

    public final TextView tvDuration;

    public final AppCompatImageView btnPrevious;

    public final AppCompatImageView btnPlay;

    public final ImageView ivPlay;

    public final AppCompatImageView btnNext;

    /** The same view as seekBar; PlayMusicLambda reads it under this name. */
    public final SeekBar progressBar;

    protected ActivityPlayMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout titleBar, ImageView ivBack, ImageView ivCover, TextView tvTitle, TextView tvSubtitle, AppCompatImageView btnAddChannel, AppCompatImageView btnTimerOff, AppCompatImageView btnMusicList, ImageView ivType, TextView tvCurrentTime, SeekBar seekBar, TextView tvDuration, AppCompatImageView btnPrevious, AppCompatImageView btnPlay, ImageView ivPlay, AppCompatImageView btnNext) {
        // The Impl passes 0 local fields, so ViewDataBinding observes nothing here.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnAddChannel = btnAddChannel;
        this.btnTimerOff = btnTimerOff;
        this.btnMusicList = btnMusicList;
        this.ivType = ivType;
        this.tvCurrentTime = tvCurrentTime;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.btnPrevious = btnPrevious;
        this.btnPlay = btnPlay;
        this.ivPlay = ivPlay;
        this.btnNext = btnNext;
        // progressBar takes the seekBar argument, so both fields refer to one SeekBar. A listener
        // or progress value set through one is what the other reports.
        this.progressBar = seekBar;
    }
}
