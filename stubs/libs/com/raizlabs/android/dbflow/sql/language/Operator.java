// Stand-in for DBFlow 4.2.4 (not served by any registry): "column = value", as Property.eq makes
// it; the value is passed as a query argument.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;

    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder<?> queryBuilder, List<String> args) {
        // The value is bound as a ? argument in its String.valueOf text, while DBFlow writes the
        // value into the SQL itself.
        queryBuilder.append(QueryBuilder.quoteIfNeeded(columnName)).append("=?");
        args.add(String.valueOf(value));
    }
}
