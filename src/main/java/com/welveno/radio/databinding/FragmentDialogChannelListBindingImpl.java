/*
 * Concrete binding for fragment_dialog_channel_list that finds three views once and then only
 * tracks a pending-rebind flag. The public constructor builds a four-slot array through
 * mapBindings and sViewsWithIds; the private one casts slots 1 to 3 into the close icon,
 * RecyclerView and title fields and slot 0 to the root LinearLayout. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all under
 * the instance lock.
 */
package com.welveno.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.kykj.ytkjradio.R;

/**
 * Binding for the fragment_dialog_channel_list layout. It has no variables or observable fields,
 * so binding only tracks dirty flags.
 */
public class FragmentDialogChannelListBindingImpl extends FragmentDialogChannelListBinding {

    /**
     * Maps view ids to binding-array slots 1 to 3. Slot 0 is the root, which is why mapBindings
     * is given 4 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The order here is not the layout's field order; btn_close is slot 1, rv_channels slot 2
        // and tv_title slot 3, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.rv_channels, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public FragmentDialogChannelListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDialogChannelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 must be a LinearLayout and slot 1 an AppCompatImageView, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One flag bit covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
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
        // Returns false because no observable field is registered.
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
