package com.welveno.radio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import db.DatabaseHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the Robolectric tests: Robolectric creates App for every test, while the process-wide state App sets
 * up (Koin's global context, the database holder) outlives the test, so each test clears it when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        if (DatabaseHelper.database != null) {
            DatabaseHelper.database.close();
            DatabaseHelper.database = null;
        }
    }

    /** Lets the IO dispatcher work and the paused main looper run, 10 ms of clock at a time. */
    protected static void waitFor(BooleanSupplier condition) {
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
