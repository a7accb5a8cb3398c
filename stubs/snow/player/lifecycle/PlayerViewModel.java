/*
 * Stand-in for snow.player.lifecycle.PlayerViewModel of the snow player library
 * (com.github.jrfeng.snow:player, not served by the registry): a ViewModel that mirrors a
 * PlayerClient's (h_2's) player in LiveData. Members the app reads under the library's compiled names:
 * P isInitialized, a the PlayerClient (h_2), b() getPlayingMusicItem, p playback state, n play mode,
 * g play progress (seconds), f duration (seconds), i sleep timer started, k sleep timer time left
 * (seconds), N the play progress clock. The progress and the sleep timer count by the clock
 * (ProgressTimer, on the main thread's Handler) while they run. init(context, client) sets it up
 * (with a connected client); until then b() throws "PlayerViewModel not initialized yet." and the
 * app's own P checks throw the same.
 */
package snow.player.lifecycle;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import clock.ProgressTimer;
import playback.PlaybackState;
import snow.player.PlayMode;
import snow.player.audio.MusicItem;
import snow.player.h_2;

public class PlayerViewModel extends ViewModel {

    public boolean P;
    public h_2 a;

    public final MutableLiveData<PlaybackState> p = new MutableLiveData<>(PlaybackState.NONE);
    public final MutableLiveData<PlayMode> n = new MutableLiveData<>(PlayMode.PLAYLIST_LOOP);
    public final MutableLiveData<Integer> g = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> f = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> i = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> k = new MutableLiveData<>(0);
    private final MutableLiveData<MusicItem> playingMusicItem = new MutableLiveData<>(null);

    public final ProgressTimer N = new ProgressTimer(false, (progressSec, durationSec) -> setIfChanged(g, progressSec));
    private final ProgressTimer sleepTimerClock = new ProgressTimer(true, (progressSec, durationSec) -> setIfChanged(k, progressSec));

    private final h_2.OnPlayerChangeListener listener = this::refresh;
    private int errorCount;
    private long sleepTimerStartedTime = -1;
    private long sleepTimerTime = -1;
    private boolean refreshing;
    private boolean refreshAgain;

    /** Sets up this view model on the client's player, once. */
    public void init(Context context, h_2 playerClient) {
        if (P) {
            return;
        }
        a = playerClient;
        P = true;
        errorCount = playerClient.getErrorCount();
        playerClient.addOnPlayerChangeListener(listener);
        refresh();
    }

    /** getPlayingMusicItem(): the current song, null when none. */
    public LiveData<MusicItem> b() {
        checkInitialized();
        return playingMusicItem;
    }

    /** Pauses the playback after time milliseconds. */
    public void startSleepTimer(long time) {
        if (P) {
            a.startSleepTimer(time);
        }
    }

    public void cancelSleepTimer() {
        if (P) {
            a.cancelSleepTimer();
        }
    }

    private void checkInitialized() {
        if (!P) {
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
        h_2 client = a;
        MusicItem item = client.getPlayingMusicItem();
        if (playingMusicItem.getValue() != item) {
            playingMusicItem.setValue(item);
        }
        setIfChanged(f, client.k() / 1000);
        setIfChanged(n, client.getPlayMode());

        boolean playing = client.p();
        if (playing) {
            N.start(client.g(), client.k(), client.n(), client.h());
        } else {
            N.stop();
            setIfChanged(g, client.g() / 1000);
        }

        boolean sleepTimerStarted = client.isSleepTimerStarted();
        if (sleepTimerStarted) {
            if (sleepTimerStartedTime != client.getSleepTimerStartedTime() || sleepTimerTime != client.getSleepTimerTime()
                    || !sleepTimerClock.isRunning()) {
                sleepTimerStartedTime = client.getSleepTimerStartedTime();
                sleepTimerTime = client.getSleepTimerTime();
                sleepTimerClock.start(0, (int) sleepTimerTime, 1.0F, sleepTimerStartedTime);
            }
        } else {
            sleepTimerStartedTime = -1;
            sleepTimerClock.stop();
            setIfChanged(k, 0);
        }
        setIfChanged(i, sleepTimerStarted);

        PlaybackState state = client.getPlaybackState();
        int errors = client.getErrorCount();
        if (errors != errorCount) {
            errorCount = errors;
            p.setValue(state);
        } else {
            setIfChanged(p, state);
        }
    }

    @Override
    protected void onCleared() {
        N.stop();
        sleepTimerClock.stop();
        if (a != null) {
            a.removeOnPlayerChangeListener(listener);
            a.disconnect();
        }
    }
}
