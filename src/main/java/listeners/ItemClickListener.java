/*
 * Treats owner as a PlayMusicActivity. It reads the player's current mode and asks playerClient
 * for the next one. Nothing on screen changes in this method.
 */
package listeners;

import android.view.View;

import com.welveno.radio.ui.mychannel.PlayMusicActivity;

import snow.player.PlayMode;
import snow.player.lifecycle.PlayerViewModel;

/**
 * kind 2: the play-mode icon (iv_type) of PlayMusicActivity. Each tap moves the player to the next
 * mode, list loop → single loop → shuffle → list loop; the play-mode observer then sets the icon.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PlayerViewModel viewModel = ((PlayMusicActivity) this.owner).getPlayerViewModel();
        // Before the player is bound there is no mode to change.
        if (!viewModel.initialized) {
            return;
        }
        PlayMode mode = viewModel.playMode.getValue();
        PlayMode next;
        if (mode == PlayMode.LOOP) {
            next = PlayMode.SHUFFLE;
        } else if (mode == PlayMode.SHUFFLE) {
            next = PlayMode.PLAYLIST_LOOP;
        } else {
            // PLAYLIST_LOOP and a null mode, meaning none reported yet, both go to LOOP.
            next = PlayMode.LOOP;
        }
        viewModel.playerClient.setPlayMode(next);
    }
}
