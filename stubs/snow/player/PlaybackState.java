/*
 * Stand-in for snow.player.PlaybackState of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): the states of the player.
 * The app reads them by ordinal, so the order is the library's.
 */
package snow.player;

public enum PlaybackState {
    NONE,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
