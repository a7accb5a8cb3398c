/*
 * Stand-in for the playlist manager of the snow player library (com.github.jrfeng.snow:player, not
 * served by the registry), reached as h_2.n (PlayerClient.n). a(callback) is the library's compiled
 * name of getPlaylist(callback): it hands the player's current playlist to the callback.
 */
package snow.player.playlist;

import playlist.PlaylistCallback;

public abstract class PlaylistManager {

    /** Gives the current playlist (empty when none is set) to the callback, on the calling thread. */
    public abstract void a(PlaylistCallback callback);
}
