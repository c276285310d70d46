/*
 * Maps SearchBean onto the SearchBean table for DBFlow. The SQL strings fix the column order id,
 * search, timeStamp, and every bind method fills placeholders in that same order, while
 * loadFromCursor reads columns by name. The Property constants let queries such as SearchDao's
 * refer to columns. An unsaved bean has id 0; the insert string leaves id out so the table assigns
 * it, and updateAutoIncrement stores the new key back on the bean.
 */
package com.calsator.investgo.db.bean;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SearchBeanAdapter extends ModelAdapter<SearchBean> {
    /**
     * Each name must equal a column in getCreationQuery(), since queries built from these
     * constants use it as the column name.
     */
    public static final Property<Integer> ID = new Property<>(SearchBean.class, "id");
    public static final Property<String> SEARCH = new Property<>(SearchBean.class, "search");
    public static final Property<Long> TIME_STAMP = new Property<>(SearchBean.class, "timeStamp");

    @Override
    public final Number getAutoIncrementingId(SearchBean model) {
        return model.getId();
    }

    public SearchBeanAdapter(DatabaseDefinition dbConfig) {
        super(dbConfig);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchBean model) {
        // Fills the single placeholder of getDeleteStatementQuery().
        statement.bindLong(1, model.getId());
    }

    /**
     * Binds search at start + 1 and timeStamp at start + 2. With start 0 they fill the two
     * placeholders of getInsertStatementQuery(). bindToStatement passes 1 so they follow id in
     * getCompiledStatementQuery().
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SearchBean model, int start) {
        statement.bindStringOrNull(start + 1, model.search);
        statement.bindLong(start + 2, model.getTimeStamp());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SearchBean model) {
        // Position 1 is the id column that getCompiledStatementQuery() lists first, and the two
        // insert fields follow at 2 and 3.
        statement.bindLong(1, model.getId());

        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Four positions: the three SET values and then the id for the WHERE clause of
     * getUpdateStatementQuery().
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchBean model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.search);
        statement.bindLong(3, model.getTimeStamp());
        statement.bindLong(4, model.getId());
    }

    @Override
    public final boolean exists(SearchBean model, DatabaseWrapper wrapper) {
        // An id of 0 or less counts as unsaved without touching the database. Otherwise a count
        // query on the id decides, so a bean whose row was deleted also reports false.
        return model.getId() > 0 && SQLite.selectCountOf().from(SearchBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchBean model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchBean model) {
        // The column names read here must match those created in getCreationQuery().
        model.setId(cursor.getIntOrDefault("id"));
        model.search = cursor.getStringOrDefault("search");
        model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));
    }

    @Override
    public final SearchBean newInstance() {
        return new SearchBean();
    }

    @Override
    public final void updateAutoIncrement(SearchBean model, Number id) {
        // Records the key generated by an insert, so later update, delete and exists calls target
        // that row.
        model.setId(id.intValue());
    }

    @Override
    public final ModelSaver<SearchBean> createSingleModelSaver() {
        // DBFlow's saver for auto-increment keys, which hands the generated key to
        // updateAutoIncrement after an insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SearchBean`(`id`,`search`,`timeStamp`) VALUES (?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `SearchBean`(`search`,`timeStamp`) VALUES (?,?)";
    }

    @Override
    public final String getTableName() {
        return "`SearchBean`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchBean` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET `id`=? writes the same id back, since position 1 and the WHERE value both come from
        // getId().
        return "UPDATE `SearchBean` SET `id`=?,`search`=?,`timeStamp`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op on an existing table, and an existing table keeps its
        // old columns. Fields added later therefore rely on MigrationHelper's ALTER TABLE pass.
        return "CREATE TABLE IF NOT EXISTS `SearchBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `search` TEXT, `timeStamp` INTEGER)";
    }

    @Override
    public final Class<SearchBean> getModelClass() {
        return SearchBean.class;
    }
}
