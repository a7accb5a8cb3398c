/*
 * Stand-in for snow.player.PlayMode of the snow player library (com.github.jrfeng.snow:player, not
 * served by the registry): how the player moves on at the end of a song and on next/previous.
 * PLAYLIST_LOOP plays the list in order and wraps at its ends; LOOP repeats the song when it ends
 * (next/previous still walk the list); SHUFFLE picks another song at random.
 */
package snow.player;

public enum PlayMode {
    PLAYLIST_LOOP,
    LOOP,
    SHUFFLE
}
