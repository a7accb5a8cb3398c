/*
 * Takes the channel id the user chose and applies it to the list of entities given at
 * construction, with mode picking the action. Modes 0 and 1 act on a ChannelListActivity: 0 adds
 * the entities to the chosen channel and removes them from the open one, and 1 only adds them. Any
 * other mode expects a LocalMusicActivity and runs ChannelMusicAdder in a coroutine on the
 * LocalMusicViewModel's scope. In modes 0 and 1, picking the channel already open is rejected with
 * a toast.
 */
package app.channel.actions;

import androidx.lifecycle.ViewModelKt;

import com.welveno.radio.ui.BaseActivity;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter;
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel;

import app.channel.IdCallback;
import app.channel.task.ChannelMusicAdder;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MusicMoveCopyCallback implements IdCallback {

    /**
     * Also fixes the activity type: a ChannelListActivity for 0 and 1, a LocalMusicActivity
     * otherwise, or the cast in onIdSelected throws.
     */
    public final int mode;
    public final BaseActivity activity;
    public final List entities;

    public MusicMoveCopyCallback(BaseActivity baseActivity, ArrayList entities, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.entities = entities;
    }

    @Override
    public final void onIdSelected(long id) {
        List entities = this.entities;
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                ChannelListActivity channelListActivity = (ChannelListActivity) baseActivity;
                // Stops a move onto the same channel, which would otherwise add the entities there
                // and then remove them via removeFromChannel.
                if (id == channelListActivity.getChannelListViewModel().channelId) {
                    ToastUtils.show(channelListActivity, "请勿选择当前频道");
                    return;
                }
                // Add runs before remove, both with the same list, and the move message is passed
                // to addToChannel.
                channelListActivity.getChannelListViewModel().addToChannel(channelListActivity, entities, id, "移动成功！");
                channelListActivity.getChannelListViewModel().removeFromChannel(channelListActivity, entities);
                ChannelMusicListAdapter musicAdapter = channelListActivity.musicAdapter;
                if (musicAdapter != null) {
                    // Clears select-all after the move. If musicAdapter is null an exception is
                    // thrown instead.
                    musicAdapter.setSelectAll(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 1:
                ChannelListActivity listActivity = (ChannelListActivity) baseActivity;
                if (id == listActivity.getChannelListViewModel().channelId) {
                    ToastUtils.show(listActivity, "请勿选择当前频道");
                    return;
                } else {
                    listActivity.getChannelListViewModel().addToChannel(listActivity, entities, id, "复制成功！");
                    return;
                }
            default:
                LocalMusicActivity localMusicActivity = (LocalMusicActivity) baseActivity;
                LocalMusicViewModel localMusicViewModel = localMusicActivity.getLocalMusicViewModel();
                // The id is not compared with any open channel here. The work is launched on the
                // view model's scope, so this call returns before the adding finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(localMusicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChannelMusicAdder(entities, id, localMusicActivity).add(continuation));
                return;
        }
    }
}
