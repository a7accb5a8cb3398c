package app.channel;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welveno.radio.dialog.ChannelListDialog;
import com.welveno.radio.ui.mychannel.adapter.ChannelListModel;

import java.util.ArrayList;
import java.util.Objects;

import snow.player.playlist.PlaylistManager;
import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;

import kotlin.collections.CollectionsKt;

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
        ArrayList<ChannelListModel> models = new ArrayList<>();
        int position = 0;
        // position only counts entries. Past Integer.MAX_VALUE entries it turns negative and the loop
        // throws.
        for (MusicItem musicItem : playlist.getAllMusicItem()) {
            int nextPosition = position + 1;
            if (position >= 0) {
                String title = musicItem.title;
                // The current item is read again for each entry. When nothing is playing or its title
                // is null, an empty string is used in place of its title.
                MusicItem playingItem = ((PlayerViewModel) dialog.playerViewModel.getValue()).getPlayingMusicItem().getValue();
                String playingTitle;
                if (playingItem == null || (playingTitle = playingItem.title) == null) {
                    playingTitle = "";
                }
                models.add(new ChannelListModel(musicItem, Objects.equals(title, playingTitle)));
                position = nextPosition;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The adapter receives a fresh list on every playlist change.
        dialog.getAdapter().setList(models);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlayerViewModel playerViewModel = (PlayerViewModel) dialog.playerViewModel.getValue();
        // Playback is requested only when the view model is initialized; the dialog is dismissed either way.
        if (playerViewModel.initialized) {
            playerViewModel.playerClient.playPause(position);
        }
        dialog.dismiss();
    }
}
