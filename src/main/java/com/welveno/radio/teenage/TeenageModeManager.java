package com.welveno.radio.teenage;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.c;
import com.bumptech.glide.e;

import extensions.LazyUtils;

import starter.BrowserLauncher;
import starter.ManagerInitializer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lazy.LazyMode;
import lazy.SafeLazy;

import logging.Logger;

import provider.LoggerProvider;

import storage.KvStore;

/**
 * Shared teenage mode state. Activities register in listeners and must remove themselves in
 * onDestroy.
 */
public final class TeenageModeManager implements DefaultLifecycleObserver, LoggerProvider {
    public boolean isReady;
    public String password = "";
    public boolean isModeOpen;
    public boolean isDialogShown;
    public boolean isLockScreenShown;
    public boolean isForeground;
    public boolean isStopped;
    public long appUseTime;
    public long fakeTime;
    public long useTimeRecordTime;
    public boolean isCheckedToday;
    public boolean isPasswordSet;
    public boolean isLocked = true;
    /**
     * 1200000 × 2 = 2400000 ms, which is 40 minutes.
     */
    public final long maxUseMillis = 1200000 * 2;
    public final long tickMillis = 1000;
    /**
     * 79200000 ms is 22 h and 21600000 ms is 6 h after midnight.
     */
    public final long lockStartMillis = 79200000;
    public final long lockEndMillis = 21600000;
    /**
     * When false, fakeTime replaces the system clock everywhere the date or time is read.
     */
    public boolean useSystemTime = true;
    public boolean isStrictMode;
    public final ArrayList listeners = new ArrayList();
    public final SafeLazy lazyHelper = LazyUtils.lazyWithMode(LazyMode.SYNCHRONIZED, new ManagerInitializer(this, 16));
    public Application application;

    /**
     * Formatting to yyyy-MM-dd and parsing back drops the time of day. The result is midnight of
     * the current day in the default time zone.
     */
    public final Date getCurrentDate() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return format.parse(format.format(Long.valueOf(this.useSystemTime ? System.currentTimeMillis() : this.fakeTime)));
        } catch (Throwable th) {
            // Rethrows the checked ParseException without declaring it.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The +8 h on every side cancels out. The result is true exactly when midnight ≤
     * currentTimestamp < midnight + 24 h. Example: with midnight M, M + 23 h is true and M + 25 h
     * is false.
     */
    public final boolean isInLockWindow(long currentTimestamp) {
        Date date;
        date = getCurrentDate();
        boolean isInWindow = false;
        if (date != null) {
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
        KvStore.putBoolean(this.isModeOpen, "KEY_MODE_IS_OPEN");
        KvStore.putString(password, "KEY_PASSWORD");
    }

    public final void saveUseTime() {
        KvStore.putLong(this.appUseTime, "KEY_APP_USE_TIME");
        // The record time comes from the same clock as getCurrentDate, fake or system.
        this.useTimeRecordTime = this.useSystemTime ? System.currentTimeMillis() : this.fakeTime;
        KvStore.putLong(this.useTimeRecordTime, "KEY_APP_USE_TIME_RECORD_TIME");
    }

    @Override
    public final Logger getLogger() {
        return c.x();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        e.F(owner, "owner");
        // isStopped tracks the observed owner. It is true between onStop and the next onStart.
        this.isStopped = false;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
        e.F(owner, "owner");
        this.isStopped = true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final void lockScreenIfNeeded(TeenageModeManager manager) {
        // The flag makes this launch at most once until something clears it.
        if (!manager.isLockScreenShown) {
            BrowserLauncher launcher = TeenageLockScreenActivity.lockScreenLauncher;
            Application application = manager.application;
            // application must be set before this is first called, or the call throws and nothing
            // launches.
            if (application == null) {
                e.b0("mApplication");
                throw null;
            }
            // Passes 1 when not in strict mode and 0 when in strict mode. The flag is set only
            // after the launch returns.
            launcher.launch(!manager.isStrictMode ? 1 : 0, application);
            manager.isLockScreenShown = true;
        }
    }
}
