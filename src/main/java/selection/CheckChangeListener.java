/*
 * Built per row with the adapter, the row's holder and kind; on each check change it finds the
 * adapter's state map and listener, updates the map at the row's current position and reports the
 * totals.
 */
package selection;

import android.util.SparseBooleanArray;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter;
import com.welveno.radio.ui.mychannel.adapter.LocalMusicAdapter;

/**
 * A row's check box. kind 0 is a ChannelMusicListAdapter row, any other value a LocalMusicAdapter
 * row. A checked row is kept in the adapter's checkedStates under its position and an unchecked
 * one is removed, so the keys are exactly the checked positions; then the adapter's selection
 * listener gets the count and whether every row is checked.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseQuickAdapter adapter;
    public final BaseDataBindingHolder holder;
    public final int kind;

    public CheckChangeListener(BaseQuickAdapter adapter, BaseDataBindingHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SparseBooleanArray checkedStates;
        SelectionListener selectionListener;
        // Kind only picks the adapter type to cast to; a kind that doesn't match the adapter
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                checkedStates = ((ChannelMusicListAdapter) this.adapter).checkedStates;
                selectionListener = ((ChannelMusicListAdapter) this.adapter).selectionListener;
                break;
            default:
                checkedStates = ((LocalMusicAdapter) this.adapter).checkedStates;
                selectionListener = ((LocalMusicAdapter) this.adapter).selectionListener;
                break;
        }
        // Read on each change rather than stored, so the key follows the row if it has moved since
        // it was bound.
        int position = this.holder.getLayoutPosition();
        if (isChecked) {
            checkedStates.put(position, true);
        } else {
            checkedStates.delete(position);
        }
        // Without a listener the map is still updated; only the report is skipped.
        if (selectionListener != null) {
            selectionListener.setCount(checkedStates.size());
            // Example: with 5 rows, checking the fifth after four gives count 5 and true;
            // unchecking one then gives 4 and false.
            selectionListener.setCheckedState(checkedStates.size() == this.adapter.getItemCount());
        }
    }
}
