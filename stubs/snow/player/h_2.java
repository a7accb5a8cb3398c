/*
 * Stand-in for snow.player.PlayerClient of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry), under its compiled name h_2 that the app's callers import: the app's handle on the player of a PlayerService. Commands and
 * queries go to that service's player state (PlayerEngine). Members the app calls under the
 * library's compiled names: n the playlist manager (n.a(callback) = getPlaylist), o() isForbidSeek,
 * p() isPlaying, s() isStalled, g() getPlayProgress (ms), h() getPlayProgressUpdateTime, k()
 * getPlayingMusicItemDuration (ms), n() getSpeed. Plays no sound.
 */
package snow.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;
import playback.PlaybackState;
import playlist.PlaylistCallback;
import snow.player.playlist.PlaylistManager;

public class h_2 {

    /** Told after every change of the player's state while the client is connected. */
    public interface OnPlayerChangeListener {
        void onPlayerChanged();
    }

    public final PlaylistManager n = new PlaylistManager() {
        @Override
        public void a(PlaylistCallback callback) {
            callback.onPlaylistChanged(engine.getPlaylist());
        }
    };

    private final PlayerEngine engine;
    private final List<OnPlayerChangeListener> listeners = new ArrayList<>();
    private final PlayerEngine.Listener engineListener = () -> {
        for (OnPlayerChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerChanged();
        }
    };
    private boolean connected;

    private h_2(Context context, Class<? extends PlayerService> playerService) {
        engine = PlayerEngine.of(context, playerService);
    }

    public static h_2 newInstance(Context context, Class<? extends PlayerService> playerService) {
        return new h_2(context, playerService);
    }

    public void connect() {
        if (!connected) {
            connected = true;
            engine.addListener(engineListener);
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            engine.removeListener(engineListener);
        }
    }

    public void addOnPlayerChangeListener(OnPlayerChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayerChangeListener(OnPlayerChangeListener listener) {
        listeners.remove(listener);
    }

    // ---- commands ----

    public void setPlaylist(Playlist playlist, int position, boolean play) {
        engine.setPlaylist(playlist, position, play);
    }

    public void playPause() {
        engine.playPause();
    }

    public void playPause(int position) {
        engine.playPause(position);
    }

    public void skipToNext() {
        engine.skipToNext();
    }

    public void skipToPrevious() {
        engine.skipToPrevious();
    }

    /** @param progress milliseconds */
    public void seekTo(int progress) {
        engine.seekTo(progress);
    }

    public void setPlayMode(PlayMode playMode) {
        engine.setPlayMode(playMode);
    }

    /** Pauses the playback after time milliseconds. */
    public void startSleepTimer(long time) {
        engine.startSleepTimer(time);
    }

    public void cancelSleepTimer() {
        engine.cancelSleepTimer();
    }

    // ---- queries ----

    public MusicItem getPlayingMusicItem() {
        return engine.getPlayingMusicItem();
    }

    public PlaybackState getPlaybackState() {
        return engine.getPlaybackState();
    }

    public PlayMode getPlayMode() {
        return engine.getPlayMode();
    }

    /** Counts the songs that failed to start; each new failure is a new error event. */
    public int getErrorCount() {
        return engine.getErrorCount();
    }

    /** isForbidSeek(): the current song forbids seeking. */
    public boolean o() {
        return engine.isForbidSeek();
    }

    /** isPlaying() */
    public boolean p() {
        return engine.getPlaybackState() == PlaybackState.PLAYING;
    }

    /** isStalled(): never, since nothing buffers here. */
    public boolean s() {
        return false;
    }

    /** getPlayProgress(): milliseconds, as taken at h(). */
    public int g() {
        return engine.getProgress();
    }

    /** getPlayProgressUpdateTime(): SystemClock.elapsedRealtime() when g() was taken. */
    public long h() {
        return engine.getProgressUpdateTime();
    }

    /** getPlayingMusicItemDuration(): milliseconds. */
    public int k() {
        return engine.getDuration();
    }

    /** getSpeed() */
    public float n() {
        return 1.0F;
    }

    public boolean isSleepTimerStarted() {
        return engine.isSleepTimerStarted();
    }

    /** Sleep timer length in milliseconds. */
    public long getSleepTimerTime() {
        return engine.getSleepTimerTime();
    }

    /** SystemClock.elapsedRealtime() when the sleep timer was started. */
    public long getSleepTimerStartedTime() {
        return engine.getSleepTimerStartTime();
    }
}
