/*
 * Applies the select-all checkbox to the adapter of the screen it was built for. When the list has
 * items, setSelectAll gets the box's new state, selecting or clearing all of them. When the list
 * is empty, a toast is shown instead, and on the local music screen the box is unchecked again.
 */
package app.channel.actions;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welveno.radio.databinding.ActivityLocalMusicBinding;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter;
import com.welveno.radio.ui.mychannel.adapter.LocalMusicAdapter;

import kotlin.jvm.internal.Intrinsics;

import util.ToastUtils;

/**
 * mode decides what target must be: 0 a ChannelListActivity, 1 a LocalMusicActivity, anything else
 * does nothing. A mismatch fails the cast.
 */
public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public SelectAllCheckListener(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.target;
        switch (this.mode) {
            case 0:
                ChannelListActivity channelListActivity = (ChannelListActivity) callback;
                BaseQuickAdapter channelAdapter = channelListActivity.musicAdapter;
                // throw null makes a missing adapter always end in an exception, even if
                // throwUninitializedPropertyAccessException were to return.
                if (channelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Same test as the size() > 0 check in case 1, written the other way round.
                if (!channelAdapter.getData().isEmpty()) {
                    // The field is read again as its concrete adapter type, which needs its own
                    // null check before setSelectAll.
                    ChannelMusicListAdapter musicAdapter = channelListActivity.musicAdapter;
                    if (musicAdapter != null) {
                        musicAdapter.setSelectAll(isChecked);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
                // Reached only when the list is empty. On this screen the box keeps whatever state
                // the tap gave it.
                ToastUtils.show(channelListActivity, "暂无内容");
                return;
            case 1:
                LocalMusicActivity localMusicActivity = (LocalMusicActivity) callback;
                BaseQuickAdapter localAdapter = localMusicActivity.localMusicAdapter;
                if (localAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Checks the adapter's data before touching selection, so an empty list goes
                // straight to the toast.
                if (localAdapter.getData().size() > 0) {
                    LocalMusicAdapter localMusicAdapter = localMusicActivity.localMusicAdapter;
                    if (localMusicAdapter != null) {
                        localMusicAdapter.setSelectAll(isChecked);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
                ToastUtils.show(localMusicActivity, "暂无内容");
                ((ActivityLocalMusicBinding) localMusicActivity.getBinding()).selectAllCheck.setChecked(false);
                return;
            // Any mode other than 0 or 1 ignores the change.
            default:
                return;
        }
    }
}
