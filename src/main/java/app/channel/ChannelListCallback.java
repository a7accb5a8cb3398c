package app.channel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welveno.radio.dialog.ChannelListDialog;
import com.welveno.radio.ui.mychannel.adapter.ChannelListModel;

import java.util.ArrayList;

import snow.player.playlist.PlaylistManager;
import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;
import util.ToastUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the channel list dialog from the player's playlist and handles taps on its entries.
 */
public final class ChannelListCallback implements PlaylistManager.Callback, OnItemClickListener {
    public final ChannelListDialog dialog;

    public ChannelListCallback(ChannelListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPlaylistChanged(Playlist playlist) {
        int i = ChannelListDialog.DEFAULT_VALUE;
        ChannelListDialog this$0 = dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(playlist, "it");
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        // i2 only counts positions. Past Integer.MAX_VALUE entries it turns negative and the loop
        // throws.
        for (Object next : playlist.getAllMusicItem()) {
            int i3 = i2 + 1;
            if (i2 >= 0) {
                MusicItem musicItem = (MusicItem) next;
                String id = musicItem.title;
                // The current item is read again for each entry. When nothing is playing or its id
                // is null, an empty string is used in place of its id.
                MusicItem musicItem2 = (MusicItem) ((PlayerViewModel) this$0.playerViewModel$delegate.getValue()).getPlayingMusicItem().getValue();
                String str;
                if (musicItem2 == null || (str = musicItem2.title) == null) {
                    str = "";
                }
                arrayList.add(new ChannelListModel(musicItem, Intrinsics.areEqual(id, str)));
                i2 = i3;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The adapter receives a fresh list on every playlist change.
        this$0.getAdapter().setList(arrayList);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = ChannelListDialog.DEFAULT_VALUE;
        ChannelListDialog this$0 = dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        PlayerViewModel playerViewModel = (PlayerViewModel) this$0.playerViewModel$delegate.getValue();
        // Playback is requested only when P is set, but the dialog is dismissed either way.
        if (playerViewModel.initialized) {
            playerViewModel.playerClient.playPause(i);
        }
        this$0.dismiss();
    }
}
