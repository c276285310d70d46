/*
 * Maps UserBean onto the UserBean table for DBFlow with nine columns in the fixed order id, name,
 * phone, address, doorNum, zipCode, areaLevel1, locality, country. The statement strings list
 * columns in that order and each bind method writes values at matching positions, so a change to
 * one must be made in all of them; loadFromCursor instead reads by column name. The Property
 * constants expose the columns to query builders, and the id is the auto-increment key written
 * back by updateAutoIncrement.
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

public final class UserBeanAdapter extends ModelAdapter<UserBean> {
    /**
     * Column-name constants. Each string must equal a column in getCreationQuery(), because
     * queries built with them use it verbatim.
     */
    public static final Property<Integer> ID = new Property<>(UserBean.class, "id");
    public static final Property<String> NAME = new Property<>(UserBean.class, "name");
    public static final Property<String> PHONE = new Property<>(UserBean.class, "phone");
    public static final Property<String> ADDRESS = new Property<>(UserBean.class, "address");
    public static final Property<String> DOOR_NUM = new Property<>(UserBean.class, "doorNum");
    public static final Property<String> ZIP_CODE = new Property<>(UserBean.class, "zipCode");
    public static final Property<String> AREA_LEVEL1 = new Property<>(UserBean.class, "areaLevel1");
    public static final Property<String> LOCALITY = new Property<>(UserBean.class, "locality");
    public static final Property<String> COUNTRY = new Property<>(UserBean.class, "country");

    @Override
    public final Number getAutoIncrementingId(UserBean model) {
        // Returns 0 for a bean never inserted, which exists() treats as unsaved.
        return model.getId();
    }

    public UserBeanAdapter(DatabaseDefinition dbConfig) {
        super(dbConfig);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, UserBean model) {
        // Binds the single id placeholder of getDeleteStatementQuery().
        statement.bindLong(1, model.getId());
    }

    /**
     * Binds the eight text values at start + 1 through start + 8. Start 0 fills
     * getInsertStatementQuery()'s eight placeholders, and bindToStatement passes 1 so they follow
     * id among getCompiledStatementQuery()'s nine.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, UserBean model, int start) {
        statement.bindStringOrNull(start + 1, model.name);
        statement.bindStringOrNull(start + 2, model.phone);
        statement.bindStringOrNull(start + 3, model.address);
        statement.bindStringOrNull(start + 4, model.doorNum);
        statement.bindStringOrNull(start + 5, model.zipCode);
        statement.bindStringOrNull(start + 6, model.getAreaLevel1());
        statement.bindStringOrNull(start + 7, model.getLocality());
        statement.bindStringOrNull(start + 8, model.getCountry());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, UserBean model) {
        // Position 1 is id, first in getCompiledStatementQuery(), and the eight text columns then
        // occupy 2 through 9.
        statement.bindLong(1, model.getId());

        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Ten positions: the nine SET values of getUpdateStatementQuery(), then the id again at 10 for
     * its WHERE clause.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, UserBean model) {
        statement.bindLong(1, model.getId());
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.phone);
        statement.bindStringOrNull(4, model.address);
        statement.bindStringOrNull(5, model.doorNum);
        statement.bindStringOrNull(6, model.zipCode);
        statement.bindStringOrNull(7, model.getAreaLevel1());
        statement.bindStringOrNull(8, model.getLocality());
        statement.bindStringOrNull(9, model.getCountry());
        statement.bindLong(10, model.getId());
    }

    @Override
    public final boolean exists(UserBean model, DatabaseWrapper wrapper) {
        // Ids of 0 or below return false without a query. A positive id returns true only if a row
        // with that id is still present.
        return model.getId() > 0 && SQLite.selectCountOf().from(UserBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserBean model) {
        // The primary key is id alone, so the clause is a single equality, e.g. id = 5.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(model.getId()));
        return clause;
    }

    /**
     * Each name read here must match a column in getCreationQuery() and a placeholder name in the
     * insert and update strings.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, UserBean model) {
        model.setId(cursor.getIntOrDefault("id"));
        model.name = cursor.getStringOrDefault("name");
        model.phone = cursor.getStringOrDefault("phone");
        model.address = cursor.getStringOrDefault("address");
        model.doorNum = cursor.getStringOrDefault("doorNum");
        model.zipCode = cursor.getStringOrDefault("zipCode");
        model.setAreaLevel1(cursor.getStringOrDefault("areaLevel1"));
        model.setLocality(cursor.getStringOrDefault("locality"));
        model.setCountry(cursor.getStringOrDefault("country"));
    }

    @Override
    public final UserBean newInstance() {
        return new UserBean();
    }

    @Override
    public final void updateAutoIncrement(UserBean model, Number id) {
        // Stores the key assigned on insert so that later update, delete and exists calls address
        // the new row.
        model.setId(id.intValue());
    }

    @Override
    public final ModelSaver<UserBean> createSingleModelSaver() {
        // DBFlow's auto-increment saver, which passes the key generated by an insert to
        // updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Insert that writes id explicitly, with nine placeholders filled by bindToStatement.
        return "INSERT INTO `UserBean`(`id`,`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Insert without id, so SQLite assigns the next key. Its eight placeholders are filled by
        // bindToInsertStatement with start 0.
        return "INSERT INTO `UserBean`(`name`,`phone`,`address`,`doorNum`,`zipCode`,`areaLevel1`,`locality`,`country`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // Backquoted so the name is used as written in every statement.
        return "`UserBean`";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Removes exactly the row with the bean's id, which bindToDeleteStatement supplies.
        return "DELETE FROM `UserBean` WHERE `id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // SET includes id, bound with its own current value, so the key does not change.
        return "UPDATE `UserBean` SET `id`=?,`name`=?,`phone`=?,`address`=?,`doorNum`=?,`zipCode`=?,`areaLevel1`=?,`locality`=?,`country`=? WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // Adding a field to UserBean means adding its column here, in getCompiledStatementQuery(),
        // getInsertStatementQuery() and getUpdateStatementQuery(), and shifting the bind positions
        // to match.
        return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `address` TEXT, `doorNum` TEXT, `zipCode` TEXT, `areaLevel1` TEXT, `locality` TEXT, `country` TEXT)";
    }

    @Override
    public final Class<UserBean> getModelClass() {
        return UserBean.class;
    }
}
