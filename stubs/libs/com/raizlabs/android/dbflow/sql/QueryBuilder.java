// Stand-in for DBFlow 4.2.4 (not served by any registry): builds an SQL string piece by piece;
// MigrationHelper writes its ALTER TABLE with it, and the queries of sql.language use it too.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder<T> {

    private final StringBuilder query = new StringBuilder();

    public QueryBuilder<T> append(Object object) {
        query.append(object);
        return this;
    }

    /**
     * Appends the object with a space on each side, one space only between two such pieces.
     */
    public QueryBuilder<T> appendSpaceSeparated(Object object) {
        if (query.length() > 0 && query.charAt(query.length() - 1) != ' ') {
            query.append(' ');
        }
        query.append(object).append(' ');
        return this;
    }

    /**
     * Puts a name in backticks unless it already is.
     */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }

    public String getQuery() {
        return query.toString();
    }
}
