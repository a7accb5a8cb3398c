/*
 * Stand-in for snow.player.util.ProgressClock of the snow player library (com.github.jrfeng.snow:player,
 * not served by the registry): a clock that reports a progress in whole seconds once a second, from a
 * progress known at a given time (SystemClock.elapsedRealtime) and a speed, on the main thread's
 * Handler (so Robolectric's clock drives it). Counting up it reports the elapsed seconds; counting
 * down it reports the seconds left. It stops at the duration (a duration of 0 means unknown: it never
 * ends). start takes its arguments in the order the app passes them. asText gives "mm:ss" ("hh:mm:ss" from one hour on).
 */
package snow.player.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

public final class ProgressClock {

    /** Receives each tick: the progress (seconds; the seconds left when counting down) and the duration (seconds). */
    public interface Callback {
        void onUpdateProgress(int progressSec, int durationSec);
    }

    private final boolean countDown;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    private long progress;
    private long updateTime;
    private long duration;
    private float speed = 1.0F;
    private boolean running;

    public ProgressClock(boolean countDown, Callback callback) {
        this.countDown = countDown;
        this.callback = callback;
    }

    /**
     * Starts (or restarts) the clock.
     *
     * @param progress   progress in milliseconds at updateTime
     * @param duration   length in milliseconds; 0 when unknown
     * @param speed      playback speed
     * @param updateTime SystemClock.elapsedRealtime() when progress was taken
     */
    public void start(int progress, int duration, float speed, long updateTime) {
        cancel();
        this.progress = progress;
        this.updateTime = updateTime;
        this.duration = duration;
        this.speed = speed <= 0 ? 1.0F : speed;
        running = true;
        tick();
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    private long currentMs() {
        long now = progress + (long) ((SystemClock.elapsedRealtime() - updateTime) * speed);
        if (now < 0) {
            now = 0;
        }
        return duration > 0 ? Math.min(now, duration) : now;
    }

    private void tick() {
        if (!running) {
            return;
        }
        long now = currentMs();
        int durationSec = (int) (duration / 1000);
        int shown = countDown ? (int) ((duration - now + 999) / 1000) : (int) (now / 1000);
        boolean ended = duration > 0 && now >= duration;
        if (ended) {
            running = false;
        } else {
            long delay = (long) Math.ceil((1000 - now % 1000) / speed);
            handler.postDelayed(tick, Math.max(1, delay));
        }
        callback.onUpdateProgress(shown, durationSec);
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String asText(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }
}
