package com.calsator.investgo.db;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;

import e.c.a.a.f.d_2;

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

    /**
     * Adds any missing column for annotated fields of every table in the named database, so a
     * field added to a bean gets a column on upgrade.
     */
    public abstract static class ColumnAddingMigration extends e.c.a.a.e.e.a {
        @Override
        public void a(e.c.a.a.f.j.h_2 database) {
            try {
                for (Class tClass : FlowManager.e(getDatabaseName()).q()) {
                    try {
                        // The table name comes from the class's simple name, so it must equal the
                        // name the adapter creates, e.g. SearchBean.
                        Cursor cursor = database.f("SELECT * FROM " + tClass.getSimpleName(), null);
                        String sql;
                        // getDeclaredFields includes private fields but not inherited ones. Only
                        // annotated fields count, so an unannotated id is never added.
                        for (Field field : tClass.getDeclaredFields()) {
                            if (field.isAnnotationPresent(e.c.a.a.b.b.class)) {
                                // A negative index means the table has no column of this name.
                                if (cursor.getColumnIndex(field.getName()) < 0) {
                                    e.c.a.a.e.b<?> definition = new e.c.a.a.e.b<>();
                                    definition.b("ALTER");
                                    definition.i("TABLE");
                                    definition.i(tClass.getSimpleName());
                                    definition.i("ADD COLUMN");
                                    definition.i(e.c.a.a.e.b.n(field.getName()));
                                    sql = definition.d();
                                    database.c(sql);
                                }
                            }
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (d_2 e) {
                e.printStackTrace();
            }
        }

        protected abstract String getDatabaseName();
    }

}
