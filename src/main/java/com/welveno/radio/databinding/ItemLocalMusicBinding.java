/*
 * Abstract binding for a music list row, holding cbCheck, tvNum, tvName, tvSinger and
 * ivLocalMusicPlay as public final fields set once by the constructor. The generated Impl subclass
 * finds these views in the inflated layout and passes them in that order.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_local_music layout: one field for each view with an id.
 */
public abstract class ItemLocalMusicBinding extends ViewDataBinding {
    public final CheckBox cbCheck;

    public final TextView tvNum;

    public final TextView tvName;

    public final TextView tvSinger;

    public final AppCompatImageView ivLocalMusicPlay;

    /**
     * The argument order must match the slot order in which the Impl reads its bindings array. A
     * swap of the two TextView slots would compile but bind the wrong views.
     */
    protected ItemLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbCheck, TextView tvNum, TextView tvName, TextView tvSinger, AppCompatImageView ivLocalMusicPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.tvNum = tvNum;
        this.tvName = tvName;
        this.tvSinger = tvSinger;
        this.ivLocalMusicPlay = ivLocalMusicPlay;
    }
}
