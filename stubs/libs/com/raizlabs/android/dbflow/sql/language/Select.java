// Stand-in for DBFlow 4.2.4 (not served by any registry): the SELECT of a query, from SQLite.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, count);
    }
}
