// Stand-in for DBFlow 4.2.4 (not served by any registry): a column of a table, as the model
// adapters declare them, for conditions and ordering.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> {

    private final String columnName;

    /**
     * The table argument is ignored here, while DBFlow's Property keeps it.
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }
}
