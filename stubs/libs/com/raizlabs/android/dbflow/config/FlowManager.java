// Stand-in for DBFlow 4.2.4 (not served by any registry): FlowManager opens the app's one database
// on init and hands out its DatabaseDefinition, by database class or by name, and the model
// adapters that DatabaseDefinition holds.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {

    private static Context context;

    /**
     * Only one database is held, while DBFlow keeps every database its generated holder declares,
     * looked up by class or by name.
     */
    private static DatabaseDefinition database;

    /**
     * Opens the database in the context's files; a second call opens it anew for that context.
     */
    public static void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        if (database != null) {
            database.close();
        }
        database = new DatabaseDefinition(FlowManager.context);
        database.getWritableDatabase();
    }

    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        if (database == null || database.getAssociatedDatabaseClassFile() != databaseClass) {
            throw new InvalidDBConfiguration("No database for " + databaseClass.getName()
                    + "; FlowManager.init must run first");
        }
        return database;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        if (database == null || !database.getDatabaseName().equals(databaseName)) {
            throw new InvalidDBConfiguration("No database named " + databaseName
                    + "; FlowManager.init must run first");
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = database == null ? null : database.getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new InvalidDBConfiguration("No table for " + modelClass.getName()
                    + "; FlowManager.init must run first");
        }
        return adapter;
    }
}
