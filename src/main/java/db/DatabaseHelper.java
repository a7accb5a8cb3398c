/*
 * A plain static field with no locking. Any read before it is assigned returns null.
 */
package db;

import com.welveno.radio.database.RadioDatabase;

/**
 * Holds the one database of the process; App.onCreate sets it, the repositories read it.
 */
public final class DatabaseHelper {
    public static RadioDatabase database;

    private DatabaseHelper() {
    }
}
