/*
 * Concrete binding for the play music layout. Its public constructor makes one mapBindings pass
 * over the inflated tree, and sViewsWithIds decides which slot each view lands in. The private
 * constructor casts slots 1 to 16 into the parent's fields, which also sets progressBar. There are
 * no variables, so the only state is mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings checks it, and executeBindings clears it.
 */
package com.welveno.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.kykj.ytkjradio.R;

/**
 * Binding for the activity_play_music layout. It has no variables or observable fields, so binding
 * only tracks dirty flags.
 */
public class ActivityPlayMusicBindingImpl extends ActivityPlayMusicBinding {

    /**
     * Maps view ids to binding-array slots 1 to 16. Slot 0 is the root, which is why mapBindings
     * is given 17 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subtitle, 5);
        sViewsWithIds.put(R.id.btn_add_channel, 6);
        sViewsWithIds.put(R.id.btn_timer_off, 7);
        sViewsWithIds.put(R.id.btn_music_list, 8);
        sViewsWithIds.put(R.id.iv_type, 9);
        sViewsWithIds.put(R.id.tv_current_time, 10);
        sViewsWithIds.put(R.id.seek_bar, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.btn_previous, 13);
        sViewsWithIds.put(R.id.btn_play, 14);
        sViewsWithIds.put(R.id.iv_play, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
    }

    public ActivityPlayMusicBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 17 slots are slot 0 for the root and 1 to 16 for the ids. Null means no included
        // layouts, and an id missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityPlayMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index and type must match sViewsWithIds for every slot: slot 11 must be a SeekBar, and
        // the root in slot 0 a LinearLayout. A mismatch throws ClassCastException while the
        // binding is built.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (SeekBar) bindings[11], (TextView) bindings[12], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14], (ImageView) bindings[15], (AppCompatImageView) bindings[16]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Because the constructor ends in invalidateAll, this is true until the first
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so this only clears the flags.
        synchronized(this) {
            // Only the flags are reset; no view is changed, so the screen shows whatever the
            // layout and callers set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
