package app.channel.actions;

import androidx.lifecycle.ViewModelKt;

import com.welveno.radio.ui.BaseActivity;
import com.welveno.radio.ui.mychannel.ChannelListActivity;
import com.welveno.radio.ui.mychannel.LocalMusicActivity;
import com.welveno.radio.ui.mychannel.adapter.ChannelMusicListAdapter;
import com.welveno.radio.ui.mychannel.viewmodel.LocalMusicViewModel;

import app.channel.IdListener;
import app.channel.task.ChannelMusicAdder;

import util.ToastUtils;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Receives the channel id the user picked. mode 0 moves the songs, mode 1 copies them, and any
 * other value adds them from LocalMusicActivity.
 */
public final class ChannelSelectCallback implements IdListener {

    public final int mode;
    public final BaseActivity activity;
    public final List entities;

    public ChannelSelectCallback(BaseActivity baseActivity, List list, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.entities = list;
    }

    @Override
    public final void onIdSelected(long id) {
        int i = this.mode;
        List list = this.entities;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                ChannelListActivity channelListActivity = (ChannelListActivity) baseActivity;
                int moveDefault = ChannelListActivity.defaultValue;
                // Choosing the channel being shown is rejected, since a move would add the songs
                // and then delete them from it.
                if (id == channelListActivity.getChannelListViewModel().channelId) {
                    ToastUtils.show(channelListActivity, "请勿选择当前频道");
                    return;
                }
                // Adding happens before removal, and both calls receive the same list.
                channelListActivity.getChannelListViewModel().addToChannel(channelListActivity, this.entities, id, "移动成功！");
                channelListActivity.getChannelListViewModel().removeFromChannel(channelListActivity, list);
                ChannelMusicListAdapter channelMusicListAdapter = channelListActivity.musicAdapter;
                if (channelMusicListAdapter != null) {
                    // Clears the selection after the moved songs leave this channel.
                    channelMusicListAdapter.setSelectAll(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            case 1:
                ChannelListActivity channelListActivity2 = (ChannelListActivity) baseActivity;
                int copyDefault = ChannelListActivity.defaultValue;
                if (id == channelListActivity2.getChannelListViewModel().channelId) {
                    ToastUtils.show(channelListActivity2, "请勿选择当前频道");
                    return;
                } else {
                    channelListActivity2.getChannelListViewModel().addToChannel(channelListActivity2, this.entities, id, "复制成功！");
                    return;
                }
            default:
                LocalMusicActivity localMusicActivity = (LocalMusicActivity) baseActivity;
                int localDefault = LocalMusicActivity.defaultValue;
                LocalMusicViewModel localMusicViewModel = localMusicActivity.getLocalMusicViewModel();
                // getClass() throws NullPointerException on a null view model before anything is
                // handed off.
                localMusicViewModel.getClass();
                Intrinsics.checkNotNullParameter(list, "entityList");
                // This mode has no same-channel check. ChannelMusicAdder gets the list, the id and
                // the activity under the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(localMusicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ChannelMusicAdder(list, id, localMusicActivity).add(c));
                return;
        }
    }
}
