// Stand-in for DBFlow 4.2.4 (not served by any registry): conditions joined by AND, in brackets;
// the model adapters build their primary-key condition with it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder<?> queryBuilder, List<String> args) {
        queryBuilder.append("(");
        Where.appendConditions(queryBuilder, args, conditions);
        queryBuilder.append(")");
    }
}
