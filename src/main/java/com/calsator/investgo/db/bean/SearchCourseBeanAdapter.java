/*
 * Maps SearchCourseBean onto its own SearchCourseBean table for DBFlow, mirroring
 * SearchBeanAdapter apart from the table and class names. The statement strings and bind methods
 * share the column order id, search, timeStamp, while loadFromCursor reads columns by name.
 * SearchDao uses SEARCH for exact keyword lookups and TIME_STAMP for newest-first listing. Inserts
 * omit id so the table's auto-increment assigns it, and updateAutoIncrement copies the new key
 * onto the bean.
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

public final class SearchCourseBeanAdapter extends ModelAdapter<SearchCourseBean> {
    /**
     * These strings are used as column names in generated SQL and must equal getCreationQuery()'s
     * columns.
     */
    public static final Property<Integer> ID = new Property<>(SearchCourseBean.class, "id");
    public static final Property<String> SEARCH = new Property<>(SearchCourseBean.class, "search");
    public static final Property<Long> TIME_STAMP = new Property<>(SearchCourseBean.class, "timeStamp");

    @Override
    public final Number getAutoIncrementingId(SearchCourseBean model) {
        // The bean's current key, which is 0 for one not yet inserted.
        return model.getId();
    }

    public SearchCourseBeanAdapter(DatabaseDefinition dbConfig) {
        super(dbConfig);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, SearchCourseBean model) {
        // One placeholder, the id in getDeleteStatementQuery().
        statement.bindLong(1, model.getId());
    }

    /**
     * Binds search at start + 1 and timeStamp at start + 2. Start 0 fills
     * getInsertStatementQuery()'s two placeholders, and bindToStatement passes 1 so these follow id
     * in getCompiledStatementQuery()'s three.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, SearchCourseBean model, int start) {
        statement.bindStringOrNull(start + 1, model.search);
        statement.bindLong(start + 2, model.getTimeStamp());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, SearchCourseBean model) {
        // Fills position 1 of getCompiledStatementQuery() with id, then search and timeStamp at 2
        // and 3 through bindToInsertStatement.
        statement.bindLong(1, model.getId());

        bindToInsertStatement(statement, model, 1);
    }

    /**
     * The id is bound twice: at 1 as the first SET value of getUpdateStatementQuery() and at 4 for
     * its WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, SearchCourseBean model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.search);
        statement.bindLong(3, model.getTimeStamp());
        statement.bindLong(4, model.getId());
    }

    @Override
    public final boolean exists(SearchCourseBean model, DatabaseWrapper wrapper) {
        // Short-circuits to false for an id of 0 or less. For a positive id, a count query by id
        // checks that the row still exists.
        return model.getId() > 0 && SQLite.selectCountOf().from(SearchCourseBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SearchCourseBean model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key is id alone, so for id 7 the clause is id = 7.
        clause.and(ID.eq(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchCourseBean model) {
        // These names must equal the columns declared in getCreationQuery().
        model.setId(cursor.getIntOrDefault("id"));
        model.search = cursor.getStringOrDefault("search");
        model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));
    }

    @Override
    public final SearchCourseBean newInstance() {
        return new SearchCourseBean();
    }

    @Override
    public final void updateAutoIncrement(SearchCourseBean model, Number id) {
        // Keeps the key produced by an insert so that update, delete and exists later reach the
        // same row.
        model.setId(id.intValue());
    }

    @Override
    public final ModelSaver<SearchCourseBean> createSingleModelSaver() {
        // DBFlow's saver for auto-increment tables, which hands the new key to updateAutoIncrement
        // after an insert.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SearchCourseBean`(`id`,`search`,`timeStamp`) VALUES (?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves id out so SQLite picks the next key. bindToInsertStatement with start 0 fills
        // both placeholders.
        return "INSERT INTO `SearchCourseBean`(`search`,`timeStamp`) VALUES (?,?)";
    }

    @Override
    public final String getTableName() {
        return "`SearchCourseBean`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SearchCourseBean` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `SearchCourseBean` SET `id`=?,`search`=?,`timeStamp`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so columns for fields added later come
        // from MigrationHelper's ALTER TABLE pass, not from this string.
        return "CREATE TABLE IF NOT EXISTS `SearchCourseBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `search` TEXT, `timeStamp` INTEGER)";
    }

    @Override
    public final Class<SearchCourseBean> getModelClass() {
        return SearchCourseBean.class;
    }
}
