/*
 * Holds typed references to the fragment_local_music views for a binding that has no expressions.
 * The public constructor walks the inflated tree once with mapBindings, placing each view listed
 * in sViewsWithIds into its numbered slot. The private constructor then casts those slots into the
 * fields of FragmentLocalMusicBinding, tags the root and marks the binding dirty. The rebind pass
 * that follows only clears mDirtyFlags.
 */
package com.welveno.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.kykj.ytkjradio.R;

/**
 * Binding for the fragment_local_music layout. It has no variables or observable fields, so
 * binding only tracks dirty flags.
 */
public class FragmentLocalMusicBindingImpl extends FragmentLocalMusicBinding {

    /**
     * Maps view ids to binding-array slots 1 to 7. Slot 0 is the root, which is why mapBindings
     * is given 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot the private constructor reads for that view, so changing a number
        // here without changing the matching cast there puts the wrong view in a field or throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_music_list, 1);
        sViewsWithIds.put(R.id.tv_play_home, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.ll_no_per, 4);
        sViewsWithIds.put(R.id.ll_start_scanning, 5);
        sViewsWithIds.put(R.id.fl_ad, 6);
        sViewsWithIds.put(R.id.fragmentContainer, 7);
    }

    public FragmentLocalMusicBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array has 8 entries; a listed id that the inflated tree lacks leaves its slot null,
        // and the cast then stores null in that field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentLocalMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[3], (LinearLayout) bindings[4], (MaterialCardView) bindings[5], (CardView) bindings[6], (FrameLayout) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root is tagged with this binding.
        setRootTag(root);
        // The field initializer runs after the super call, so mDirtyFlags is all ones here;
        // invalidateAll narrows it to the single flag 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because both the initializer and
        // invalidateAll leave the flags nonzero.
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
