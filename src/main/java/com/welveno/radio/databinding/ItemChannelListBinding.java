/*
 * Holds typed references to the four item_channel_list views, three TextViews and an ImageView,
 * filled by ItemChannelListBindingImpl from slots 1 to 4.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the item_channel_list layout: one field for each view with an id.
 */
public abstract class ItemChannelListBinding extends ViewDataBinding {
    public final TextView tvNum;

    public final TextView tvName;

    public final TextView tvArtist;

    public final ImageView ivPlaying;

    /**
     * Parameter order matches the Impl's slot order; each view is stored unchanged, including
     * null.
     */
    protected ItemChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNum, TextView tvName, TextView tvArtist, ImageView ivPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.tvName = tvName;
        this.tvArtist = tvArtist;
        this.ivPlaying = ivPlaying;
    }
}
