/*
 * Part of the stand-in for the snow player library (com.github.jrfeng.snow:player, not served by the
 * registry): the player state that the library keeps in its PlayerService, here kept in-process, one
 * per application and service name (its PersistenceId annotation, else its class name). It holds a playlist
 * with a current position, the playback state, the progress (milliseconds at an elapsedRealtime
 * time, advancing by the clock while playing), the play mode and the sleep timer, and it times the
 * end of a song and of the sleep timer on the main thread's Handler (so Robolectric's clock drives
 * it). It plays no sound: a song it can start is one whose uri names a readable file or a content
 * uri the resolver opens (other schemes, such as http, are left to a device player and accepted); a
 * song it can't start puts it in ERROR.
 */
package snow.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import snow.player.annotation.PersistenceId;
import snow.player.PlaybackState;
import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;

final class PlayerEngine {

    /** Told after every change of the player's state. */
    interface Listener {
        void onPlayerChanged();
    }

    private static final Map<Context, Map<String, PlayerEngine>> ENGINES = new WeakHashMap<>();

    static PlayerEngine of(Context context, Class<? extends PlayerService> service) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PersistenceId id = service.getAnnotation(PersistenceId.class);
        String key = id != null ? id.value() : service.getName();
        Map<String, PlayerEngine> engines = ENGINES.get(app);
        if (engines == null) {
            engines = new HashMap<>();
            ENGINES.put(app, engines);
        }
        PlayerEngine engine = engines.get(key);
        if (engine == null) {
            engine = new PlayerEngine(app);
            engines.put(key, engine);
        }
        return engine;
    }

    private final WeakReference<Context> context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private final Runnable completion = this::onCompletionTime;
    private final Runnable sleepTimerEnd = this::onSleepTimerEnd;

    private Playlist playlist = new Playlist("", Collections.<MusicItem>emptyList(), true, null);
    private int position = -1;
    private PlaybackState state = PlaybackState.NONE;
    private PlayMode playMode = PlayMode.PLAYLIST_LOOP;
    private boolean prepared;
    private long progress;
    private long updateTime;
    private int errorCount;
    private int consecutiveErrors;

    private boolean sleepTimerStarted;
    private long sleepTimerTime;
    private long sleepTimerStartTime;

    private PlayerEngine(Context context) {
        this.context = new WeakReference<>(context);
        updateTime = SystemClock.elapsedRealtime();
    }

    void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlayerChanged();
        }
    }

    // ---- queries ----

    Playlist getPlaylist() {
        return playlist;
    }

    MusicItem getPlayingMusicItem() {
        return position >= 0 && position < playlist.size() ? playlist.get(position) : null;
    }

    PlaybackState getPlaybackState() {
        return state;
    }

    PlayMode getPlayMode() {
        return playMode;
    }

    /** How many times a song failed to start; a new failure is a new error event even in ERROR. */
    int getErrorCount() {
        return errorCount;
    }

    /** Length of the current song in milliseconds (0 when none or unknown). */
    int getDuration() {
        MusicItem item = getPlayingMusicItem();
        return item == null ? 0 : Math.max(0, item.duration) * 1000;
    }

    /** Progress in milliseconds as last taken (at getProgressUpdateTime()). */
    int getProgress() {
        return (int) progress;
    }

    long getProgressUpdateTime() {
        return updateTime;
    }

    /** Progress in milliseconds now. */
    int currentProgress() {
        long now = progress;
        if (state == PlaybackState.PLAYING) {
            now += SystemClock.elapsedRealtime() - updateTime;
        }
        int duration = getDuration();
        return (int) (duration > 0 ? Math.min(now, duration) : now);
    }

    boolean isForbidSeek() {
        MusicItem item = getPlayingMusicItem();
        return item != null && item.forbidSeek;
    }

    boolean isSleepTimerStarted() {
        return sleepTimerStarted;
    }

    long getSleepTimerTime() {
        return sleepTimerTime;
    }

    long getSleepTimerStartTime() {
        return sleepTimerStartTime;
    }

    // ---- commands ----

    void setPlaylist(Playlist playlist, int position, boolean play) {
        this.playlist = playlist;
        consecutiveErrors = 0;
        if (playlist.size() == 0) {
            select(-1);
            setState(PlaybackState.NONE);
            notifyChanged();
            return;
        }
        select(position >= 0 && position < playlist.size() ? position : 0);
        if (play) {
            startPlaying();
        } else if (state != PlaybackState.NONE) {
            setState(PlaybackState.STOPPED);
        }
        notifyChanged();
    }

    void play() {
        if (getPlayingMusicItem() == null || state == PlaybackState.PLAYING) {
            return;
        }
        if (state == PlaybackState.STOPPED) {
            takeProgress(0);
        }
        startPlaying();
        notifyChanged();
    }

    void pause() {
        if (state != PlaybackState.PLAYING) {
            return;
        }
        takeProgress(currentProgress());
        setState(PlaybackState.PAUSED);
        notifyChanged();
    }

    void playPause() {
        if (state == PlaybackState.PLAYING) {
            pause();
        } else {
            play();
        }
    }

    /** Toggles play/pause when position is the current song, else plays the song at position. */
    void playPause(int position) {
        if (position == this.position) {
            playPause();
            return;
        }
        if (position < 0 || position >= playlist.size()) {
            return;
        }
        select(position);
        startPlaying();
        notifyChanged();
    }

    void skipToNext() {
        int size = playlist.size();
        if (size == 0) {
            return;
        }
        select(playMode == PlayMode.SHUFFLE ? randomOther(size) : (position + 1) % size);
        startPlaying();
        notifyChanged();
    }

    void skipToPrevious() {
        int size = playlist.size();
        if (size == 0) {
            return;
        }
        select(playMode == PlayMode.SHUFFLE ? randomOther(size) : (position - 1 + size) % size);
        startPlaying();
        notifyChanged();
    }

    /** Moves to progress (milliseconds, kept within the song); ignored with no song or a song that forbids seeking. */
    void seekTo(int progress) {
        if (getPlayingMusicItem() == null || isForbidSeek()) {
            return;
        }
        int duration = getDuration();
        long target = Math.max(0, progress);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        takeProgress(target);
        if (state == PlaybackState.PLAYING) {
            scheduleCompletion();
        }
        notifyChanged();
    }

    void setPlayMode(PlayMode playMode) {
        if (playMode == null || playMode == this.playMode) {
            return;
        }
        this.playMode = playMode;
        notifyChanged();
    }

    /** Starts the sleep timer: after time milliseconds the playback is paused. */
    void startSleepTimer(long time) {
        handler.removeCallbacks(sleepTimerEnd);
        sleepTimerStarted = true;
        sleepTimerTime = time;
        sleepTimerStartTime = SystemClock.elapsedRealtime();
        handler.postDelayed(sleepTimerEnd, Math.max(0, time));
        notifyChanged();
    }

    void cancelSleepTimer() {
        if (!sleepTimerStarted) {
            return;
        }
        handler.removeCallbacks(sleepTimerEnd);
        sleepTimerStarted = false;
        notifyChanged();
    }

    // ---- inside ----

    private void select(int position) {
        this.position = position;
        prepared = false;
        takeProgress(0);
    }

    private void takeProgress(long progress) {
        this.progress = progress;
        updateTime = SystemClock.elapsedRealtime();
    }

    private int randomOther(int size) {
        if (size == 1) {
            return 0;
        }
        int next = random.nextInt(size - 1);
        return next >= position && position >= 0 ? next + 1 : next;
    }

    private void setState(PlaybackState state) {
        this.state = state;
        if (state != PlaybackState.PLAYING) {
            handler.removeCallbacks(completion);
        }
    }

    /** Starts the current song from its progress, or puts the player in ERROR if it can't be played. */
    private void startPlaying() {
        MusicItem item = getPlayingMusicItem();
        if (item == null) {
            return;
        }
        if (!prepared && !canPlay(item)) {
            takeProgress(0);
            setState(PlaybackState.ERROR);
            consecutiveErrors++;
            // One pass over the list at most: once every song has failed in a row, a further
            // failure is no new error event, so a listener that skips on error comes to rest.
            if (consecutiveErrors <= playlist.size()) {
                errorCount++;
            }
            return;
        }
        prepared = true;
        consecutiveErrors = 0;
        takeProgress(progress);
        setState(PlaybackState.PLAYING);
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        int duration = getDuration();
        if (duration > 0) {
            handler.postDelayed(completion, Math.max(0, duration - currentProgress()));
        }
    }

    private void onCompletionTime() {
        if (state != PlaybackState.PLAYING) {
            return;
        }
        if (currentProgress() < getDuration()) {
            scheduleCompletion();
            return;
        }
        if (playMode == PlayMode.LOOP) {
            takeProgress(0);
            scheduleCompletion();
            notifyChanged();
        } else {
            skipToNext();
        }
    }

    private void onSleepTimerEnd() {
        sleepTimerStarted = false;
        if (state == PlaybackState.PLAYING) {
            takeProgress(currentProgress());
            setState(PlaybackState.PAUSED);
        }
        notifyChanged();
    }

    private boolean canPlay(MusicItem item) {
        String uri = item.uri;
        if (uri == null || uri.trim().isEmpty()) {
            return false;
        }
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(scheme == null ? uri : String.valueOf(parsed.getPath()));
            return file.isFile() && file.canRead();
        }
        Context context = this.context.get();
        if (context != null && ("content".equals(scheme) || "android.resource".equals(scheme))) {
            try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(parsed, "r")) {
                return fd != null;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
