/*
 * Concrete binding for the channel list layout. Its public constructor makes one pass over the
 * inflated tree with mapBindings, placing each view named in sViewsWithIds into its array slot.
 * The private constructor casts slots 1 to 17 into the parent's fields, which also fills
 * selectAllCheck. With no variables or observable fields, binding reduces to mDirtyFlags:
 * invalidateAll raises it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * resets it.
 */
package com.welveno.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import com.kykj.ytkjradio.R;

/**
 * Binding for the activity_channel_list layout. It has no variables or observable fields, so
 * binding only tracks dirty flags.
 */
public class ActivityChannelListBindingImpl extends ActivityChannelListBinding {

    /**
     * Maps view ids to binding-array slots 1 to 17. Slot 0 is the root, which is why mapBindings
     * is given 18 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_channel_name, 3);
        sViewsWithIds.put(R.id.ll_play_all, 4);
        sViewsWithIds.put(R.id.btn_play_all, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.btn_management_model, 7);
        sViewsWithIds.put(R.id.ll_check, 8);
        sViewsWithIds.put(R.id.cb_select_all, 9);
        sViewsWithIds.put(R.id.count_text, 10);
        sViewsWithIds.put(R.id.btn_finish, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.ll_management, 13);
        sViewsWithIds.put(R.id.btn_music_move, 14);
        sViewsWithIds.put(R.id.btn_music_add, 15);
        sViewsWithIds.put(R.id.btn_music_delete, 16);
        sViewsWithIds.put(R.id.btn_management, 17);
    }

    public ActivityChannelListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 18 slots cover slot 0 for the root plus the 17 ids. Null means there are no included
        // layouts, and an id missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityChannelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type and each index its entry in sViewsWithIds.
        // Otherwise construction fails with ClassCastException or wires a field to the wrong view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (AppCompatTextView) bindings[5], (TextView) bindings[6], (ShapeTextView) bindings[7], (LinearLayout) bindings[8], (CheckBox) bindings[9], (TextView) bindings[10], (AppCompatTextView) bindings[11], (RecyclerView) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (ShapeTextView) bindings[17]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidateAll may be called on a thread other than
        // the one that later runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        // Since any id returns true, the result can't tell a caller which variables this layout
        // declares.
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
            // Resetting to 0 makes hasPendingBindings false, so executePendingBindings returns
            // early until invalidateAll marks the binding again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
