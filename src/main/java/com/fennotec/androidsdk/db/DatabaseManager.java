package com.fennotec.androidsdk.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shares one open database among callers: each openDatabase is paired with a closeDatabase, and the
 * database closes when the last user closes it. A helper handed in takes the place of the one before
 * until one has opened the database; that one stays, since a later one may come from a context that
 * cannot open files (the log-in screens' unstarted step service).
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;

    private int openCounter;
    private boolean opened;
    private SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper dbHelper) {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        if (!instance.opened) {
            helper = dbHelper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initializeInstance first");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (openCounter == 0) {
            database = helper.getWritableDatabase();
            opened = true;
        }
        openCounter++;
        return database;
    }

    public synchronized void closeDatabase() {
        if (--openCounter == 0) {
            database.close();
        }
    }
}
