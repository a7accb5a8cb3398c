/*
 * Makes each Robolectric test begin as a fresh process start, and clears the shared state once it
 * ends. startHost runs before every subclass test and before the subclass's own @Before methods,
 * and stopKoin runs after the test. waitFor lets tests poll for results that arrive from other
 * threads or later on the main looper.
 */
package com.welveno.radio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import db.DatabaseHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the Robolectric tests: Robolectric creates App for every test, while the process-wide state App sets
 * up (Koin's global context, the database holder) outlives the test, so each test clears it when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startHost() {
        createStartupProvider();
    }

    /**
     * The host's part that Robolectric leaves out: Android creates the manifest's androidx.startup
     * InitializationProvider in each new process, and it starts ProcessLifecycleOwner. Robolectric keeps one
     * process for many tests, so what a new process starts from (no initializer run, no activity started) is
     * given back first.
     */
    static void createStartupProvider() {
        // With the singleton cleared, the provider below builds a new AppInitializer rather than
        // finding its initializers already run.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        Object process = ProcessLifecycleOwner.get();
        // Zero counts with both sent-flags set match a process whose activities have all stopped,
        // so the next activity start counts from one again.
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        // This authority must match the one the manifest gives the startup provider.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.kykj.ytkjradio.androidx-startup");
    }

    @After
    public void stopKoin() {
        // Koin is stopped so the next test's App.onCreate can start it again. The database is
        // closed and the holder set to null so no test sees another test's connection.
        GlobalContext.INSTANCE.stopKoin();
        if (DatabaseHelper.database != null) {
            DatabaseHelper.database.close();
            DatabaseHelper.database = null;
        }
    }

    /** Lets the IO dispatcher work and the paused main looper run, 10 ms of clock at a time. */
    protected static void waitFor(BooleanSupplier condition) {
        // Runs at most 1500 rounds: up to 15 s of looper clock and about 7.5 s of real sleep for
        // background threads. The assertion after the loop fails the test if the condition still
        // does not hold.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
