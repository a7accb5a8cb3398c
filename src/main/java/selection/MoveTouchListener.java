/*
 * Attached to a row's handle view, it hands the row's holder to the adapter's touchHelper when the
 * first finger goes down.
 */
package selection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter;

/**
 * The drag handle of a channel song row: pressing it starts dragging the row.
 */
public final class MoveTouchListener implements View.OnTouchListener {
    public final ChannelMusicListAdapter adapter;
    public final BaseDataBindingHolder holder;

    public MoveTouchListener(ChannelMusicListAdapter adapter, BaseDataBindingHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getActionMasked drops the pointer index bits, so only the first finger's down matches;
        // later fingers arrive as ACTION_POINTER_DOWN.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.adapter.touchHelper.startDrag(this.holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
