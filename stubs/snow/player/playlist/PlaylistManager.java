/*
 * Stand-in for the playlist manager of the snow player library (com.github.jrfeng.snow:player, not
 * served by the registry), reached as PlayerClient.n. a(callback) is the library's compiled name of
 * getPlaylist(callback): it hands the player's current playlist to the callback.
 */
package snow.player.playlist;

public abstract class PlaylistManager {

    /** Receives the playlist asked for with {@link #a(Callback)}. */
    public interface Callback {
        void onPlaylistChanged(Playlist playlist);
    }

    /** Gives the current playlist (empty when none is set) to the callback, on the calling thread. */
    public abstract void a(Callback callback);
}
