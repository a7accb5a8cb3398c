/*
 * Mirrors list selection into the header of one of two screens. mode 0 targets a
 * ChannelListActivity and any other mode a LocalMusicActivity, and the activity passed in must
 * match or the cast fails. setCount shows a number in parentheses. setCheckedState sets the
 * select-all checkbox without running its listener.
 */
package app.channel.actions;

import com.welveno.radio.databinding.ActivityChannelListBinding;
import com.welveno.radio.databinding.ActivityLocalMusicBinding;
import com.welveno.radio.ui.BaseActivity;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;

import selection.SelectionListener;

public final class ListStateUpdater implements SelectionListener {
    public final BaseActivity activity;
    public final int mode;

    public ListStateUpdater(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    /**
     * Wraps the number in parentheses, so a count of 3 shows "(3)" and 0 shows "(0)".
     */
    public final void setCount(int count) {
        switch (this.mode) {
            case 0:
                ChannelListActivity channelListActivity = (ChannelListActivity) this.activity;
                StringBuilder sb = new StringBuilder();
                sb.append('(');
                sb.append(count);
                sb.append(')');
                ((ActivityChannelListBinding) channelListActivity.getBinding()).countText.setText(sb.toString());
                return;
            default:
                LocalMusicActivity localMusicActivity = (LocalMusicActivity) this.activity;
                StringBuilder label = new StringBuilder();
                label.append('(');
                label.append(count);
                label.append(')');
                ((ActivityLocalMusicBinding) localMusicActivity.getBinding()).countText.setText(label.toString());
                return;
        }
    }

    /**
     * The listener is detached, the state set, then the activity's checkedChangeListener
     * reattached. Without the detach, setChecked would call that listener as if the user had
     * tapped the box, feeding the change back into the list.
     */
    public final void setCheckedState(boolean isChecked) {
        switch (this.mode) {
            case 0:
                ChannelListActivity channelListActivity = (ChannelListActivity) this.activity;
                ((ActivityChannelListBinding) channelListActivity.getBinding()).selectAllCheck.setOnCheckedChangeListener(null);
                ((ActivityChannelListBinding) channelListActivity.getBinding()).selectAllCheck.setChecked(isChecked);
                ((ActivityChannelListBinding) channelListActivity.getBinding()).selectAllCheck.setOnCheckedChangeListener(channelListActivity.checkedChangeListener);
                return;
            default:
                // Same detach, set, reattach order on the local music screen. Reattaching must
                // come last, or later taps on the box would not reach checkedChangeListener.
                LocalMusicActivity localMusicActivity = (LocalMusicActivity) this.activity;
                ((ActivityLocalMusicBinding) localMusicActivity.getBinding()).selectAllCheck.setOnCheckedChangeListener(null);
                ((ActivityLocalMusicBinding) localMusicActivity.getBinding()).selectAllCheck.setChecked(isChecked);
                ((ActivityLocalMusicBinding) localMusicActivity.getBinding()).selectAllCheck.setOnCheckedChangeListener(localMusicActivity.checkedChangeListener);
                return;
        }
    }
}
