package com.seldenix.bookshelf;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database once and hands out its session.
 */
public class DbHelper {
    private static final String DB_NAME = "bookshelf.db";
    private static SQLiteDatabase database;

    /**
     * The first call opens the database on the application context; later calls return the same
     * session.
     */
    public static synchronized SQLiteDatabase getDaoSession() {
        // The method is synchronized, so two first callers cannot both open the file.
        if (database == null) {
            // Version 1, with empty onCreate and onUpgrade: the helper creates no tables, and
            // raising the version runs no migration.
            SQLiteOpenHelper helper = new SQLiteOpenHelper(MApplication.getInstance(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            // The database stays open and is returned to every later caller.
            database = helper.getWritableDatabase();
        }
        return database;
    }
}
