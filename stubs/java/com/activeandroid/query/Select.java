// Stand-in for ActiveAndroid 3.1 (com.activeandroid): only what this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;

/** Starts a query: new Select().from(Type.class).where("a=?", value).executeSingle(). */
public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
