package mapper;

import androidx.arch.core.util.Function;

import snow.player.PlaybackState;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.util.ProgressClock;

/**
 * Maps a PlayerViewModel value for Transformations.map. kind 2 turns the playback state into
 * "is error" (Boolean); every other kind turns seconds (progress, duration, sleep timer time left)
 * into its "mm:ss" text.
 */
public final class PlayerMapper implements Function<Object, Object> {

    public final PlayerViewModel viewModel;
    public final int kind;

    public PlayerMapper(PlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 2:
                return input == PlaybackState.ERROR;
            default:
                return ProgressClock.asText(input == null ? 0 : (Integer) input);
        }
    }
}
