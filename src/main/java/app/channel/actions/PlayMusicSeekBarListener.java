package app.channel.actions;

import android.widget.SeekBar;

import clock.ProgressTimer;

import com.welveno.radio.ui.mychannel.PlayMusicActivity;

import snow.player.lifecycle.PlayerViewModel;

public final class PlayMusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayMusicActivity activity;

    public PlayMusicSeekBarListener(PlayMusicActivity playMusicActivity) {
        this.activity = playMusicActivity;
    }

    /**
     * Left empty on purpose. Nothing is done per step of the drag, and the player is updated only
     * when the touch ends.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int index = PlayMusicActivity.defaultIndex;
        PlayerViewModel playerViewModel = this.activity.getPlayerViewModel();
        // While playerViewModel.P is false, dragging changes nothing in the player.
        if (!playerViewModel.P) {
            return;
        }
        // Stops the ProgressTimer so it does not move the bar while the user drags.
        playerViewModel.N.stop();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int index = PlayMusicActivity.defaultIndex;
        PlayerViewModel playerViewModel = this.activity.getPlayerViewModel();
        if (playerViewModel.P) {
            // When a.o() is true the bar's position is not sought. The shown value is either reset
            // from the player or the timer is restarted.
            if (playerViewModel.a.o()) {
                if (!playerViewModel.a.p() || playerViewModel.a.s()) {
                    // a.g() is divided by 1000 before being stored, so 125500 becomes 125.
                    playerViewModel.g.setValue(playerViewModel.a.g() / 1000);
                } else {
                    ProgressTimer progressTimer = playerViewModel.N;
                    int playProgress = playerViewModel.a.g();
                    long updateTime = playerViewModel.a.h();
                    progressTimer.start(playProgress, playerViewModel.a.k(), playerViewModel.a.n(), updateTime);
                }
            } else if (playerViewModel.P) {
                playerViewModel.N.stop();
                // The bar counts seconds and seekTo takes milliseconds, so progress 90 seeks to
                // 90000.
                playerViewModel.a.seekTo(seekBar.getProgress() * 1000);
            }
        }
    }
}
