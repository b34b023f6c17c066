// Stand-in for ActiveAndroid 3.1 (com.activeandroid): only what this app calls.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A row of the table that the subclass's @Table names; its @Column fields are the columns. The
 * table is created on its first use in a database; save inserts a new row or updates the row it was read from.
 */
public abstract class Model {
    private static final Set<Class<?>> createdTables = new HashSet<>();
    private static SQLiteDatabase tablesOf;

    private Long mId;

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    // Column names are always the Java field names in this stub, unlike
                    // ActiveAndroid, where @Column(name = ...) chooses the column name.
                    values.putNull(field.getName());
                } else if (value instanceof Number) {
                    if (value instanceof Double || value instanceof Float) {
                        values.put(field.getName(), ((Number) value).doubleValue());
                    } else {
                        values.put(field.getName(), ((Number) value).longValue());
                    }
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (mId == null) {
            mId = db.insert(table, null, values);
        } else {
            db.update(table, values, "Id=?", new String[]{String.valueOf(mId)});
        }
        // Unlike ActiveAndroid, whose save also notifies the content resolver of the changed row,
        // this stub sends no change notification.
        return mId;
    }

    static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static synchronized SQLiteDatabase database(Class<?> type) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        // The tables made are remembered per database; initialize may open a new one.
        if (db != tablesOf) {
            createdTables.clear();
            tablesOf = db;
        }
        // Each table is created here on its first use in the current database, unlike
        // ActiveAndroid, which creates the tables of all models when it opens the database.
        if (!createdTables.add(type)) return db;
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Class<?> t = field.getType();
            String kind = t == double.class || t == float.class || t == Double.class || t == Float.class ? "REAL"
                    : t.isPrimitive() || Number.class.isAssignableFrom(t) ? "INTEGER" : "TEXT";
            sql.append(", ").append(field.getName()).append(' ').append(kind);
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /** Fills a new instance from the cursor's current row. */
    static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> t = field.getType();
                if (cursor.isNull(index)) {
                    if (!t.isPrimitive()) field.set(model, null);
                } else if (t == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
