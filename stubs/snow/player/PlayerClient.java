/*
 * Stand-in for snow.player.PlayerClient of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): the app's handle on the player of a PlayerService. Commands and
 * queries go to that service's player state (PlayerEngine). Progress and durations are in ms.
 * Plays no sound.
 */
package snow.player;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;
import snow.player.playlist.PlaylistManager;

public class PlayerClient implements PlaylistManager {

    /** Told after every change of the player's state while the client is connected. */
    public interface OnPlayerChangeListener {
        void onPlayerChanged();
    }

    private final PlayerEngine engine;
    private final List<OnPlayerChangeListener> listeners = new ArrayList<>();
    private final PlayerEngine.Listener engineListener = () -> {
        for (OnPlayerChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerChanged();
        }
    };
    private boolean connected;

    private PlayerClient(Context context, Class<? extends PlayerService> playerService) {
        engine = PlayerEngine.of(context, playerService);
    }

    public static PlayerClient newInstance(Context context, Class<? extends PlayerService> playerService) {
        return new PlayerClient(context, playerService);
    }

    /**
     * Connecting here only subscribes to the in-process engine, at once; the library's client
     * binds the PlayerService, and the player's state arrives after that binding completes.
     */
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

    @Override
    public void getPlaylist(PlaylistManager.Callback callback) {
        callback.onPlaylistChanged(engine.getPlaylist());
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

    /** The current song forbids seeking. */
    public boolean isForbidSeek() {
        return engine.isForbidSeek();
    }

    public boolean isPlaying() {
        return engine.getPlaybackState() == PlaybackState.PLAYING;
    }

    /** Never, since nothing buffers here. */
    public boolean isStalled() {
        return false;
    }

    /** Milliseconds, as taken at getPlayProgressUpdateTime(). */
    public int getPlayProgress() {
        return engine.getProgress();
    }

    /** SystemClock.elapsedRealtime() when getPlayProgress() was taken. */
    public long getPlayProgressUpdateTime() {
        return engine.getProgressUpdateTime();
    }

    /** Milliseconds. */
    public int getPlayingMusicItemDuration() {
        return engine.getDuration();
    }

    public float getSpeed() {
        // Fixed at normal speed here; the library's client reports the speed last set on the
        // player.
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
