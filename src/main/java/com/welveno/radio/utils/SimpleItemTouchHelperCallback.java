/*
 * ItemTouchHelper calls getMovementFlags, which allows vertical drags only, and calls onMove for
 * each position the dragged row passes. onMove passes the two positions to the callback first and
 * only then calls notifyItemMoved, so the adapter animates a move its data already has. Because
 * long press is off, a drag starts only when the caller invokes ItemTouchHelper.startDrag.
 */
package com.welveno.radio.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * Drag-to-reorder for a vertical list: rows move up or down (no swipe), starting only from a drag
 * handle (no long press). Each step hands (from, to) to onMove, which moves the item in the list,
 * and then moves the row on screen.
 */
public final class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public final RecyclerView.Adapter adapter;
    public final Function2<? super Integer, ? super Integer, ?> onMove;

    public SimpleItemTouchHelperCallback(RecyclerView.Adapter adapter, Function2<? super Integer, ? super Integer, ?> onMove) {
        this.adapter = adapter;
        this.onMove = onMove;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        this.onMove.invoke(from, to);
        this.adapter.notifyItemMoved(from, to);
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the row at
        // its new position.
        return true;
    }

    /**
     * Never called, because swiping is disabled and the swipe directions are 0.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
