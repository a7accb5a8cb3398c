/*
 * Wraps an item_ad card in a binding whose only view reference is the card. create is the entry
 * point: it maps the tree with a single slot and no id table, so no inner view gets a field. The
 * constructor stores the card and does nothing else, and rebinding just sets and clears
 * dirtyFlags.
 */
package com.welveno.radio.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_ad layout. DataBinderMapperImpl builds it in place: it maps the views, gives
 * the root CardView to this constructor, then sets the dirty flags, clears the card's tag and tags
 * the root itself. It has no variables, so binding only tracks dirty flags.
 */
public class ItemAdBindingImpl extends ItemAdBinding {

    /**
     * Passes 0 observable fields to the super constructor; it neither tags the root nor requests a
     * rebind.
     */
    public ItemAdBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView) {
        super(bindingComponent, root, 0, cardView);
    }

    /**
     * Maps the views of an inflated item_ad root into a new binding, for DataBinderMapperImpl
     * (mapBindings is protected in the runtime): element 0 is the root CardView itself.
     */
    public static ItemAdBindingImpl create(DataBindingComponent component, View view) {
        // The cast throws ClassCastException if slot 0 holds a view that is not a CardView.
        ItemAdBindingImpl impl = new ItemAdBindingImpl(component, view, (CardView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        return impl;
    }

    /** Public here, so DataBinderMapperImpl can tag the root with this binding. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to the single bit 0x1 and then requests a rebind outside the
                // lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Because dirtyFlags starts as all ones, this returns true right after construction,
            // even before any invalidateAll.
            return dirtyFlags != 0;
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
            // Clearing to 0 is the only effect, after which hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }
    // dirty flag, set to all ones by DataBinderMapperImpl
    public long dirtyFlags = 0xffffffffffffffffL;
}
