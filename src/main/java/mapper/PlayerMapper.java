/*
 * Adapts a LiveData value for a mapping function; apply branches on kind for every value it gets.
 */
package mapper;

import androidx.arch.core.util.Function;

import snow.player.util.ProgressClock;
import snow.player.PlaybackState;
import snow.player.lifecycle.PlayerViewModel;

/**
 * Maps a PlayerViewModel value for Transformations.map. kind 2 turns the playback state into
 * "is error" (Boolean); every other kind turns seconds (progress, duration, sleep timer time left)
 * into its "mm:ss" text. X and Y are the source and result types (Java callers use it raw; Kotlin
 * names them, e.g. PlayerMapper<Int, String>(vm, 5)).
 */
public final class PlayerMapper<X, Y> implements Function<X, Y> {

    public final PlayerViewModel viewModel;
    public final int kind;

    public PlayerMapper(PlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Y apply(X input) {
        switch (kind) {
            case 2:
                // Identity comparison with the enum constant; a null state gives false.
                return (Y) Boolean.valueOf(input == PlaybackState.ERROR);
            default:
                // A null input counts as 0 seconds; an input that is not an Integer throws
                // ClassCastException.
                return (Y) ProgressClock.asText(input == null ? 0 : (Integer) input);
        }
    }
}
