// Stand-in for ActiveAndroid 3.1 (com.activeandroid): the stand-in's own row reader for From.
package com.activeandroid;

import android.database.Cursor;

public final class Rows {
    private Rows() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Model> T first(Class<? extends Model> type, String where, Object[] args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        try (Cursor cursor = Model.database(type).query(Model.tableName(type), null, where, values, null, null, null, "1")) {
            return cursor.moveToFirst() ? (T) Model.load(type, cursor) : null;
        }
    }
}
