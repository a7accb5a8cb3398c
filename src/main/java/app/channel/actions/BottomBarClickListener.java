/*
 * Handles taps on the bottom bar fragment's controls, with action chosen at construction: 0
 * toggles play and pause, 1 skips to the next item, and any other value opens PlayMusicActivity.
 */
package app.channel.actions;

import android.content.Intent;
import android.view.View;

import com.welveno.radio.ui.mychannel.BottomBarFragment;
import com.welveno.radio.ui.mychannel.PlayMusicActivity;

import snow.player.lifecycle.PlayerViewModel;

public final class BottomBarClickListener implements View.OnClickListener {

    public final int action;
    public final BottomBarFragment fragment;

    public BottomBarClickListener(BottomBarFragment bottomBarFragment, int action) {
        this.action = action;
        this.fragment = bottomBarFragment;
    }

    @Override
    public final void onClick(View view) {
        BottomBarFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                PlayerViewModel playerViewModel = fragment.getPlayerViewModel();
                // Taps are ignored while playerViewModel.initialized is false. The same guard applies to
                // skipping.
                if (!playerViewModel.initialized) {
                    return;
                }
                playerViewModel.playerClient.playPause();
                return;
            case 1:
                PlayerViewModel viewModel = fragment.getPlayerViewModel();
                if (!viewModel.initialized) {
                    return;
                }
                viewModel.playerClient.skipToNext();
                return;
            default:
                // Unlike cases 0 and 1, this branch does not check initialized, so the player
                // screen opens even before the player view model is ready.
                fragment.startActivity(new Intent(fragment.getActivity(), PlayMusicActivity.class));
                return;
        }
    }
}
