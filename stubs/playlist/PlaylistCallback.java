/*
 * Stand-in for snow.player.playlist.PlaylistManager.Callback of the snow player library
 * (com.github.jrfeng.snow:player, not served by the registry), under the name the app's callers
 * import: receives the playlist asked for with h_2.n.a(callback).
 */
package playlist;

import snow.player.playlist.Playlist;

public interface PlaylistCallback {
    void onPlaylistChanged(Playlist playlist);
}
