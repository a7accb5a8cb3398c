package com.welveno.radio;

import db.DatabaseHelper;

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
}
