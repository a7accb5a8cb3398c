/*
 * Builds the fragment_my binding. The public constructor maps thirteen id'd views into a 14-slot
 * array through sViewsWithIds, and the private constructor casts each slot into the matching
 * FragmentMyBinding field. It then clears the root's tag, tags the root with this binding and
 * marks the binding dirty. Rebinding has no expressions to evaluate and only clears mDirtyFlags.
 */
package com.welveno.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.kykj.ytkjradio.R;

/**
 * Binding for the fragment_my layout. It has no variables or observable fields, so binding only
 * tracks dirty flags.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Maps view ids to binding-array slots 1 to 13. Slot 0 is the root, which is why mapBindings
     * is given 14 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The order of these numbers is the contract with the cast list in the private
        // constructor: slot 3 and slot 5 are read as TextView, and slot 13 as FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.ll_teenager, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.ll_timer, 4);
        sViewsWithIds.put(R.id.tv_timed_off, 5);
        sViewsWithIds.put(R.id.ll_feedback, 6);
        sViewsWithIds.put(R.id.ll_service, 7);
        sViewsWithIds.put(R.id.ll_about, 8);
        sViewsWithIds.put(R.id.ll_user, 9);
        sViewsWithIds.put(R.id.ll_private, 10);
        sViewsWithIds.put(R.id.ll_person_list, 11);
        sViewsWithIds.put(R.id.ll_third_list, 12);
        sViewsWithIds.put(R.id.fl_ad, 13);
    }

    public FragmentMyBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 14 entries are the root at index 0 plus slots 1 to 13; the null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type in the layout; a mismatch throws
        // ClassCastException here, before any field is set.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (FrameLayout) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root is tagged with this binding.
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer at this point; this call
        // replaces it with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // readers see either the old value or 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until the scheduled pass runs executeBindings, which is the only place the
            // flags return to 0.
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
            // Resetting to 0 is the whole effect, so hasPendingBindings turns false after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
