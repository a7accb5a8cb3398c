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

/**
 * Receives the channel id the user picked. mode 0 moves the songs, mode 1 copies them, and any
 * other value adds them from LocalMusicActivity.
 */
public final class MusicMoveCopyCallback implements IdCallback {

    public final int mode;
    public final BaseActivity activity;
    public final List entities;

    public MusicMoveCopyCallback(BaseActivity baseActivity, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.entities = arrayList;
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
                // Picking the current channel is refused. Moving into it would add the songs and
                // then remove them from that same channel.
                if (id == channelListActivity.getChannelListViewModel().channelId) {
                    ToastUtils.show(channelListActivity, "请勿选择当前频道");
                    return;
                }
                // The songs are added to the target before being removed here, and both calls get
                // the same list.
                channelListActivity.getChannelListViewModel().addToChannel(channelListActivity, this.entities, id, "移动成功！");
                channelListActivity.getChannelListViewModel().removeFromChannel(channelListActivity, list);
                ChannelMusicListAdapter channelMusicListAdapter = channelListActivity.musicAdapter;
                if (channelMusicListAdapter != null) {
                    // Clears the selection once the moved songs leave this channel.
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
                // getClass() throws NullPointerException when the view model is null, before any
                // work is handed off.
                localMusicViewModel.getClass();
                Intrinsics.checkNotNullParameter(list, "entityList");
                // No same-channel check is made in this mode. The list, the target id and the
                // activity go to ChannelMusicAdder under the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(localMusicViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ChannelMusicAdder(list, id, localMusicActivity).add(c));
                return;
        }
    }
}
