// Stand-in for DBFlow 4.2.4 (not served by any registry): the table of a query.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    private final Class<T> table;

    private final boolean count;

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    /**
     * The conditions are joined by AND; with none the query takes every row.
     */
    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(table, count, conditions);
    }
}
