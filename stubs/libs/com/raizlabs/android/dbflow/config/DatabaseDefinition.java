// Stand-in for DBFlow 4.2.4 (not served by any registry): the database "AppDataBase", an Android
// SQLite database. DBFlow's annotation processor would generate the class that lists its tables;
// no processor runs here, so this class creates the three model adapters of db/bean itself, and
// registers the column-adding migration of db/MigrationHelper, which runs on a version upgrade.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calsator.investgo.db.MigrationHelper;
import com.calsator.investgo.db.bean.SearchBeanAdapter;
import com.calsator.investgo.db.bean.SearchCourseBeanAdapter;
import com.calsator.investgo.db.bean.UserBeanAdapter;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseDefinition {

    private static final int VERSION = 1;

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();

    private final List<BaseMigration> migrations = new ArrayList<>();

    private final SQLiteOpenHelper openHelper;

    DatabaseDefinition(Context context) {
        addModelAdapter(new SearchBeanAdapter(this));
        addModelAdapter(new SearchCourseBeanAdapter(this));
        addModelAdapter(new UserBeanAdapter(this));
        migrations.add(new MigrationHelper.AppDatabaseMigration());
        openHelper = new SQLiteOpenHelper(context, getDatabaseName() + ".db", null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> adapter : modelAdapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                // Every registered migration runs on any upgrade here; DBFlow runs only the
                // migrations whose version lies above oldVersion and up to newVersion.
                for (BaseMigration migration : migrations) {
                    migration.migrate(wrapper);
                }
            }
        };
    }

    private void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    public String getDatabaseName() {
        return "AppDataBase";
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return MigrationHelper.class;
    }

    public List<Class<?>> getModelClasses() {
        return new ArrayList<>(modelAdapters.keySet());
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    /**
     * Runs the transaction on the writable database and commits it when it returns.
     */
    public void executeTransaction(ITransaction transaction) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.execute(new DatabaseWrapper(db));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    void close() {
        openHelper.close();
    }
}
