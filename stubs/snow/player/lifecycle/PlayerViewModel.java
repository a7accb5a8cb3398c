/*
 * Stand-in for snow.player.lifecycle.PlayerViewModel of the snow player library
 * (com.github.jrfeng.snow:player, not served by the registry): a ViewModel that mirrors a
 * PlayerClient's player in LiveData (play progress, duration and the sleep timer's time left in
 * seconds). The progress and the sleep timer count by a ProgressClock (on the main thread's
 * Handler) while they run. init(context, client) sets it up (with a connected client); until then
 * getPlayingMusicItem() throws "PlayerViewModel not initialized yet." and the app's own checks of
 * initialized throw the same.
 */
package snow.player.lifecycle;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import snow.player.util.ProgressClock;
import snow.player.PlaybackState;
import snow.player.PlayMode;
import snow.player.audio.MusicItem;
import snow.player.PlayerClient;

public class PlayerViewModel extends ViewModel {

    public boolean initialized;
    public PlayerClient playerClient;

    public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>(PlaybackState.NONE);
    public final MutableLiveData<PlayMode> playMode = new MutableLiveData<>(PlayMode.PLAYLIST_LOOP);
    public final MutableLiveData<Integer> playProgress = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> duration = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> sleepTimerStarted = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> sleepTimerTimeLeft = new MutableLiveData<>(0);
    private final MutableLiveData<MusicItem> playingMusicItem = new MutableLiveData<>(null);

    public final ProgressClock progressClock = new ProgressClock(false, (progressSec, durationSec) -> setIfChanged(playProgress, progressSec));
    private final ProgressClock sleepTimerClock = new ProgressClock(true, (progressSec, durationSec) -> setIfChanged(sleepTimerTimeLeft, progressSec));

    private final PlayerClient.OnPlayerChangeListener listener = this::refresh;
    private int errorCount;
    private long sleepTimerStartedTime = -1;
    private long sleepTimerTime = -1;
    private boolean refreshing;
    private boolean refreshAgain;

    /** Sets up this view model on the client's player, once. */
    public void init(Context context, PlayerClient playerClient) {
        if (initialized) {
            return;
        }
        this.playerClient = playerClient;
        initialized = true;
        errorCount = playerClient.getErrorCount();
        playerClient.addOnPlayerChangeListener(listener);
        refresh();
    }

    /** The current song, null when none. */
    public LiveData<MusicItem> getPlayingMusicItem() {
        checkInitialized();
        return playingMusicItem;
    }

    /** Pauses the playback after time milliseconds. */
    public void startSleepTimer(long time) {
        if (initialized) {
            playerClient.startSleepTimer(time);
        }
    }

    public void cancelSleepTimer() {
        if (initialized) {
            playerClient.cancelSleepTimer();
        }
    }

    private void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("PlayerViewModel not initialized yet.");
        }
    }

    private static <T> void setIfChanged(MutableLiveData<T> liveData, T value) {
        T old = liveData.getValue();
        if (old == null ? value != null : !old.equals(value)) {
            liveData.setValue(value);
        }
    }

    /**
     * Copies the player's state into the LiveData. An observer may command the player while it is
     * told (the app skips on error), which calls back here: that turn is run after this one.
     */
    private void refresh() {
        if (refreshing) {
            refreshAgain = true;
            return;
        }
        refreshing = true;
        try {
            do {
                refreshAgain = false;
                refreshOnce();
            } while (refreshAgain);
        } finally {
            refreshing = false;
        }
    }

    private void refreshOnce() {
        PlayerClient client = playerClient;
        MusicItem item = client.getPlayingMusicItem();
        if (playingMusicItem.getValue() != item) {
            playingMusicItem.setValue(item);
        }
        setIfChanged(duration, client.getPlayingMusicItemDuration() / 1000);
        setIfChanged(playMode, client.getPlayMode());

        boolean playing = client.isPlaying();
        if (playing) {
            progressClock.start(client.getPlayProgress(), client.getPlayingMusicItemDuration(), client.getSpeed(), client.getPlayProgressUpdateTime());
        } else {
            progressClock.cancel();
            setIfChanged(playProgress, client.getPlayProgress() / 1000);
        }

        boolean timerStarted = client.isSleepTimerStarted();
        if (timerStarted) {
            if (sleepTimerStartedTime != client.getSleepTimerStartedTime() || sleepTimerTime != client.getSleepTimerTime()
                    || !sleepTimerClock.isRunning()) {
                sleepTimerStartedTime = client.getSleepTimerStartedTime();
                sleepTimerTime = client.getSleepTimerTime();
                sleepTimerClock.start(0, (int) sleepTimerTime, 1.0F, sleepTimerStartedTime);
            }
        } else {
            sleepTimerStartedTime = -1;
            sleepTimerClock.cancel();
            setIfChanged(sleepTimerTimeLeft, 0);
        }
        setIfChanged(sleepTimerStarted, timerStarted);

        PlaybackState state = client.getPlaybackState();
        int errors = client.getErrorCount();
        if (errors != errorCount) {
            errorCount = errors;
            playbackState.setValue(state);
        } else {
            setIfChanged(playbackState, state);
        }
    }

    @Override
    protected void onCleared() {
        progressClock.cancel();
        sleepTimerClock.cancel();
        if (playerClient != null) {
            playerClient.removeOnPlayerChangeListener(listener);
            playerClient.disconnect();
        }
    }
}
