// Stand-in for ActiveAndroid 3.1 (com.activeandroid): only what this app calls.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Opens the application's database, which every Model table lives in. */
public final class ActiveAndroid {
    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.getApplicationContext().openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
    }

    static SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return database;
    }
}
