/*
 * Abstract data binding for the fragment_local_music layout that holds a music-list container, a
 * text view, the RecyclerView, a second LinearLayout, a MaterialCardView, a CardView and a
 * FrameLayout as final fields. All seven are set once through the protected constructor, and this
 * class declares no inflate method.
 */
package com.welveno.radio.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the fragment_local_music layout: one field for each view with an id.
 */
public abstract class FragmentLocalMusicBinding extends ViewDataBinding {
    public final LinearLayout llMusicList;

    public final AppCompatTextView tvPlayHome;

    public final RecyclerView recyclerView;

    public final LinearLayout llNoPer;

    /**
     * Despite its ll prefix, this field is a MaterialCardView, not a LinearLayout.
     */
    public final MaterialCardView llStartScanning;

    /**
     * Despite its fl prefix, this field is a CardView, not a FrameLayout.
     */
    public final CardView flAd;

    public final FrameLayout fragmentContainer;

    /**
     * Passes the root and observed-field count to ViewDataBinding, then stores the seven views in
     * the order given by the subclass.
     */
    protected FragmentLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMusicList, AppCompatTextView tvPlayHome, RecyclerView recyclerView, LinearLayout llNoPer, MaterialCardView llStartScanning, CardView flAd, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMusicList = llMusicList;
        this.tvPlayHome = tvPlayHome;
        this.recyclerView = recyclerView;
        this.llNoPer = llNoPer;
        this.llStartScanning = llStartScanning;
        this.flAd = flAd;
        this.fragmentContainer = fragmentContainer;
    }
}
