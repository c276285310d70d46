// Stand-in for DBFlow 4.2.4 (not served by any registry): a query's conditions and order, run
// against the table's SQLite database into models or into a yes/no of whether rows exist.
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<T> {

    private final ModelAdapter<T> modelAdapter;

    private final boolean count;

    private final List<SQLOperator> conditions;

    private final List<String> orderings = new ArrayList<>();

    Where(Class<T> table, boolean count, SQLOperator[] conditions) {
        this.modelAdapter = FlowManager.getModelAdapter(table);
        this.count = count;
        this.conditions = Arrays.asList(conditions);
    }

    /**
     * Adds an ORDER BY term to this query; later calls add terms after it.
     */
    public Where<T> orderBy(Property<?> property, boolean ascending) {
        orderings.add(QueryBuilder.quoteIfNeeded(property.getColumnName()) + (ascending ? " ASC" : " DESC"));
        return this;
    }

    /**
     * Runs the query on the table's database and reads each row into a new model.
     */
    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(modelAdapter.getDatabaseDefinition().getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Whether the query finds at least one row.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !count || cursor.getLong(0) > 0;
        }
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        QueryBuilder<?> query = new QueryBuilder<>();
        query.append(count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ").append(modelAdapter.getTableName());
        List<String> args = new ArrayList<>();
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            appendConditions(query, args, conditions);
        }
        if (!orderings.isEmpty()) {
            query.append(" ORDER BY ").append(TextUtils.join(",", orderings));
        }
        return wrapper.rawQuery(query.getQuery(), args.toArray(new String[0]));
    }

    static void appendConditions(QueryBuilder<?> query, List<String> args, List<SQLOperator> conditions) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
    }
}
