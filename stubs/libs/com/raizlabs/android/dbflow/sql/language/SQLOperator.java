// Stand-in for DBFlow 4.2.4 (not served by any registry): a condition of a WHERE clause, written
// with ? placeholders whose values go into the query's arguments.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(QueryBuilder<?> queryBuilder, List<String> args);
}
