/*
 * Keeps teenage-mode state: whether the mode is on and its password, both saved through
 * MmkvSettings, and the day's counted use time. The clock is either the device time or fakeTime,
 * which tick moves forward. startTicker runs tick every tickMillis on the main thread. Each tick
 * resets the counters on a new day, counts use while the mode is on and the lifecycle is not
 * stopped, and launches the lock screen after 40 minutes of use or during 22:00–06:00. Once
 * neither holds, it clears the lock and notifies listeners. onStart and onStop toggle isStopped.
 */
package com.welveno.radio.teenage;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dialogs.MmkvSettings;
import app.teenage.TeenageHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import starter.TeenagePageLauncher;
import teenmode.TeenageModeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TeenageModeManager implements DefaultLifecycleObserver, KoinComponent {
    public boolean initialized;
    /**
     * Saved together with isModeOpen by saveModeState under KEY_PASSWORD.
     */
    public String password = "";
    public boolean isModeOpen;
    public boolean isDialogShown;
    public boolean isLockScreenShown;
    public boolean isForeground;
    public boolean isStopped;
    /**
     * Milliseconds of counted use on the day of useTimeRecordTime. It grows by tickMillis on each
     * counted tick and drops to 0 when a tick finds that day over.
     */
    public long appUseTime;
    /**
     * The clock used when useSystemTime is false; each tick moves it on by tickMillis.
     */
    public long fakeTime;
    public long useTimeRecordTime;
    /**
     * Set by unlock. While true, the locked state opens no lock screen; a new day or the end of
     * the locked state clears it.
     */
    public boolean isCheckedToday;
    public boolean isPasswordSet;
    public boolean isLocked = true;
    /**
     * 1,200,000 × 2 = 2,400,000 ms, which is 40 minutes, or 2,400 ticks of 1,000 ms.
     */
    public final long maxUseMillis = 1200000 * 2;
    public final long tickMillis = 1000;
    public final long lockStartMillis = 79200000;
    public final long lockEndMillis = 21600000;
    public boolean useSystemTime = true;
    public boolean isStrictMode;
    /**
     * A raw list; the notify methods cast each entry to TeenageModeListener, so only listeners may
     * be added.
     */
    public final ArrayList listeners = new ArrayList();
    public final Lazy<TeenageHelper> lazyHelper = KoinJavaComponent.inject(TeenageHelper.class);
    public Application application;

    /**
     * Formats the chosen clock as yyyy-MM-dd and parses it back, which drops the time of day and
     * leaves local midnight, so 15:30 becomes 00:00 of the same day. A parse failure is rethrown
     * unchecked.
     */
    public final Date getCurrentDate() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return format.parse(format.format(Long.valueOf(this.useSystemTime ? System.currentTimeMillis() : this.fakeTime)));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public final boolean isInLockWindow(long currentTimestamp) {
        Date date;
        date = getCurrentDate();
        boolean isInWindow = false;
        if (date != null) {
            // The 8-hour shift is added to both bounds and to the target, so it cancels out. The
            // test is midnight ≤ timestamp < midnight + 24 h, true only for timestamps on the
            // current day; 23:59 of the day before falls below midnight and gives false.
            long startTime = date.getTime() + TimeUnit.HOURS.toMillis(8);
            long endTime = date.getTime() + TimeUnit.HOURS.toMillis(32);
            long targetTime = currentTimestamp + TimeUnit.HOURS.toMillis(8);
            if (startTime <= targetTime && targetTime < endTime) {
                isInWindow = true;
            }
        }
        return isInWindow;
    }

    public final void saveModeState() {
        MmkvSettings.putSetting(this.isModeOpen, "KEY_MODE_IS_OPEN");
        MmkvSettings.putSetting(password, "KEY_PASSWORD");
    }

    /**
     * The stamp taken here is what tick later compares with today to detect a new day.
     */
    public final void saveUseTime() {
        MmkvSettings.putSetting(this.appUseTime, "KEY_APP_USE_TIME");
        this.useTimeRecordTime = this.useSystemTime ? System.currentTimeMillis() : this.fakeTime;
        MmkvSettings.putSetting(this.useTimeRecordTime, "KEY_APP_USE_TIME_RECORD_TIME");
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        // tick counts use and opens the lock screen only while this is false.
        this.isStopped = false;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
        this.isStopped = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final void lockScreenIfNeeded(TeenageModeManager manager) {
        // The flag limits this to one launch per locked stretch; tick and unlock clear it.
        if (!manager.isLockScreenShown) {
            TeenagePageLauncher launcher = TeenageLockScreenActivity.lockScreenLauncher;
            Application application = manager.application;
            if (application == null) {
                // Without an application there is nothing to launch from, so this fails with the
                // name mApplication.
                Intrinsics.throwUninitializedPropertyAccessException("mApplication");
                throw null;
            }
            // Passes 1 in normal mode and 0 in strict mode; the flag is set only after the launch
            // call returns.
            launcher.launch(!manager.isStrictMode ? 1 : 0, application);
            manager.isLockScreenShown = true;
        }
    }
    // Other files read these fields under the names below.
    public final boolean isInCurrentPeriod(long timestamp) { return isInLockWindow(timestamp); }
    public final boolean isSameDay(long timestamp) { return isInLockWindow(timestamp); }
    public final boolean isTeenageModeOn() { return isModeOpen; }
    public final boolean getUseLocalTime() { return useSystemTime; }
    public final boolean isAppSync() { return useSystemTime; }
    public final void setAppSync(boolean useDeviceClock) { useSystemTime = useDeviceClock; }
    public final long getServerTime() { return fakeTime; }
    public final long getFakeModeTime() { return fakeTime; }
    public final void setFakeModeTime(long time) { fakeTime = time; }
    public final TeenageHelper getHelper() { return lazyHelper.getValue(); }

    public final void notifyModeChanged(boolean isOpen) {
        // The loop runs over a copy, so a listener that adds or removes itself during the call
        // causes no ConcurrentModificationException.
        for (Object listener : new ArrayList<>(listeners)) ((TeenageModeListener) listener).onModeChanged(isOpen);
    }

    public final void notifyTimeLimitReached() {
        for (Object listener : new ArrayList<>(listeners)) ((TeenageModeListener) listener).onTimeLimitReached();
    }

    /** Turns the mode on or off with the password page's result, saves it and tells the listeners. */
    public final void changeMode(boolean open, String newPassword) {
        isModeOpen = open;
        password = newPassword;
        // Saved before the listeners run, so stored state already matches when they react.
        saveModeState();
        notifyModeChanged(open);
    }

    /** True from lockStartMillis (22:00) until lockEndMillis (06:00) after midnight of the timestamp's day. */
    public final boolean isInCurfew(long timestamp) {
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(timestamp);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // Uses the default time zone. At 23:00, sinceMidnight is 82,800,000 ≥ 79,200,000, so the
        // result is true; at 05:59 it is 21,540,000 < 21,600,000, also true; at 12:00 it is
        // 43,200,000, so false.
        long sinceMidnight = timestamp - midnight.getTimeInMillis();
        return sinceMidnight >= lockStartMillis || sinceMidnight < lockEndMillis;
    }

    /** Starts the clock once (the onLoaded callback of the time load); it then ticks every tickMillis. */
    public final void startTicker() {
        // A second call finds the flag set and does nothing, so ticks never run twice per
        // interval.
        if (!isForeground) {
            isForeground = true;
            // The main looper puts tick on the main thread, the same thread as the lifecycle
            // callbacks that flip isStopped.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tick();
                    // The runnable re-posts itself after each tick; the first tick comes
                    // tickMillis after the start.
                    handler.postDelayed(this, tickMillis);
                }
            }, tickMillis);
        }
    }

    /**
     * One tick: the server clock moves on, use time and the day's unlock restart on a new day, use
     * time counts while the mode is on and the app is in the foreground, and the lock screen opens
     * inside the locked period unless the password was entered for it that day. When the period
     * ends, the listeners are told.
     */
    public final void tick() {
        if (!useSystemTime) {
            // fakeTime is advanced before now is read, so now already includes this tick.
            fakeTime += tickMillis;
        }
        long now = useSystemTime ? System.currentTimeMillis() : fakeTime;
        // The first tick of a new day resets the counters before counting starts. While the mode
        // is off the stamp is not renewed, so this reset repeats on each tick with the same zeros.
        if (!isInLockWindow(useTimeRecordTime)) {
            appUseTime = 0;
            isCheckedToday = false;
        }
        if (isModeOpen && !isStopped) {
            appUseTime += tickMillis;
            saveUseTime();
        }
        // With the mode on, 2,400,000 counted ms at 15:00 locks, and so does 22:30 with any use
        // time.
        if (isModeOpen && (appUseTime >= maxUseMillis || isInCurfew(now))) {
            if (!isStopped && !isCheckedToday) {
                lockScreenIfNeeded(this);
            }
        } else {
            // Leaving the locked state drops the day's unlock. If a lock screen was open, it is
            // marked closed and the listeners are told, so TeenageLockScreenActivity finishes.
            isCheckedToday = false;
            if (isLockScreenShown) {
                isLockScreenShown = false;
                notifyTimeLimitReached();
            }
        }
    }

    /** The lock screen's right password: it closes and stays closed while this period lasts, on this day. */
    public final void unlock() {
        isCheckedToday = true;
        // Clearing this lets a later locked stretch launch the lock screen again once
        // isCheckedToday is reset.
        isLockScreenShown = false;
    }
}
