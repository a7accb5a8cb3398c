package app.channel.actions;

import android.widget.SeekBar;

import snow.player.util.ProgressClock;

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
        PlayerViewModel playerViewModel = this.activity.getPlayerViewModel();
        // While playerViewModel.initialized is false, dragging changes nothing in the player.
        if (!playerViewModel.initialized) {
            return;
        }
        // Stops the ProgressClock so it does not move the bar while the user drags.
        playerViewModel.progressClock.cancel();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayerViewModel playerViewModel = this.activity.getPlayerViewModel();
        if (playerViewModel.initialized) {
            // When isForbidSeek() is true the bar's position is not sought. The shown value is either reset
            // from the player or the timer is restarted.
            if (playerViewModel.playerClient.isForbidSeek()) {
                if (!playerViewModel.playerClient.isPlaying() || playerViewModel.playerClient.isStalled()) {
                    // getPlayProgress() is divided by 1000 before being stored, so 125500 becomes 125.
                    playerViewModel.playProgress.setValue(playerViewModel.playerClient.getPlayProgress() / 1000);
                } else {
                    ProgressClock progressClock = playerViewModel.progressClock;
                    int playProgress = playerViewModel.playerClient.getPlayProgress();
                    long updateTime = playerViewModel.playerClient.getPlayProgressUpdateTime();
                    progressClock.start(playProgress, playerViewModel.playerClient.getPlayingMusicItemDuration(), playerViewModel.playerClient.getSpeed(), updateTime);
                }
            } else if (playerViewModel.initialized) {
                playerViewModel.progressClock.cancel();
                // The bar counts seconds and seekTo takes milliseconds, so progress 90 seeks to
                // 90000.
                playerViewModel.playerClient.seekTo(seekBar.getProgress() * 1000);
            }
        }
    }
}
