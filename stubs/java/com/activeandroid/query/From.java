// Stand-in for ActiveAndroid 3.1 (com.activeandroid): only what this app calls.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Rows;

/** A query on one Model table, its where clause taking its values as parameters. */
public final class From {
    private final Class<? extends Model> table;
    private String where;
    private Object[] arguments = new Object[0];

    From(Class<? extends Model> table) {
        this.table = table;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = args;
        return this;
    }

    /** The first matching row, or null when none matches. */
    public <T extends Model> T executeSingle() {
        return Rows.first(table, where, arguments);
    }
}
