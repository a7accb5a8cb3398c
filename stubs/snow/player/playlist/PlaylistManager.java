/*
 * Stand-in for snow.player.playlist.PlaylistManager of the snow player library
 * (com.github.jrfeng.snow:player, not served by the registry), which PlayerClient implements:
 * getPlaylist(callback) hands the player's current playlist to the callback.
 */
package snow.player.playlist;

public interface PlaylistManager {

    /** Receives the playlist asked for with getPlaylist(callback). */
    interface Callback {
        void onPlaylistChanged(Playlist playlist);
    }

    /** Gives the current playlist (empty when none is set) to the callback, on the calling thread. */
    void getPlaylist(Callback callback);
}
