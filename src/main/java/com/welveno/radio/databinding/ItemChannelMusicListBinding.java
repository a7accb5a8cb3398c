/*
 * Holds typed references to the six item_channel_music_list views, which
 * ItemChannelMusicListBindingImpl fills from slots 1 to 6 in the order of the constructor
 * parameters. The fields are final and keep those references for the binding's life.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_channel_music_list layout: one field for each view with an id.
 */
public abstract class ItemChannelMusicListBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 (R.id.cb_check); the Impl casts it to CheckBox.
     */
    public final CheckBox cbCheck;

    public final TextView tvNum;

    public final TextView tvName;

    public final TextView tvSinger;

    /**
     * Filled from slot 5 (R.id.iv_local_music_play) as an AppCompatImageView, a narrower type than
     * the plain ImageView in slot 6.
     */
    public final AppCompatImageView ivLocalMusicPlay;

    public final ImageView btnChannelMusicMove;

    /**
     * Each view is stored unchanged, so a view missing from the layout gives a null field.
     */
    protected ItemChannelMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, TextView tvNum, TextView tvName, TextView tvSinger, AppCompatImageView ivLocalMusicPlay, ImageView btnChannelMusicMove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.tvNum = tvNum;
        this.tvName = tvName;
        this.tvSinger = tvSinger;
        this.ivLocalMusicPlay = ivLocalMusicPlay;
        this.btnChannelMusicMove = btnChannelMusicMove;
    }
}
