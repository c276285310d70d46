/*
 * Adds missing table columns during a DBFlow migration by comparing each registered model class
 * with its table. ColumnAddingMigration.migrate looks up the database by the name a subclass
 * returns, reads each table's current columns from a SELECT * cursor, and issues ALTER TABLE ...
 * ADD COLUMN for every @Column field whose name is absent. AppDatabaseMigration supplies the name
 * "AppDataBase".
 */
package com.calsator.investgo.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.lang.reflect.Field;

/**
 * 升级时为新增字段补充数据库列
 */
public class MigrationHelper {

    public static class AppDatabaseMigration extends ColumnAddingMigration {
        @Override
        protected String getDatabaseName() {
            return "AppDataBase";
        }
    }

    public abstract static class ColumnAddingMigration extends BaseMigration {
        @Override
        public void migrate(DatabaseWrapper database) {
            try {
                for (Class tClass : FlowManager.getDatabase(getDatabaseName()).getModelClasses()) {
                    try {
                        // Only the cursor's column names are used, and getColumnIndex gives -1 for
                        // a name the table lacks. The table is taken to be named after the class's
                        // simple name, as the adapters' getTableName() values are.
                        Cursor cursor = database.rawQuery("SELECT * FROM " + tClass.getSimpleName(), null);
                        String sql;
                        for (Field field : tClass.getDeclaredFields()) {
                            if (field.isAnnotationPresent(Column.class)) {
                                // For example, a new @Column String email on UserBean that the
                                // table lacks yields ALTER TABLE UserBean ADD COLUMN email. Fields
                                // without @Column, such as the beans' id, are never added.
                                if (cursor.getColumnIndex(field.getName()) < 0) {
                                    QueryBuilder<?> definition = new QueryBuilder<>();
                                    definition.append("ALTER");
                                    definition.appendSpaceSeparated("TABLE");
                                    definition.appendSpaceSeparated(tClass.getSimpleName());
                                    definition.appendSpaceSeparated("ADD COLUMN");
                                    definition.appendSpaceSeparated(QueryBuilder.quoteIfNeeded(field.getName()));
                                    sql = definition.getQuery();
                                    database.execSQL(sql);
                                }
                            }
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (InvalidDBConfiguration e) {
                e.printStackTrace();
            }
        }

        protected abstract String getDatabaseName();
    }

}
