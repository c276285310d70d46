// Stand-in for DBFlow 4.2.4 (not served by any registry): writes one model's row with its model
// adapter's INSERT, UPDATE and DELETE statements, bound by the adapter's own bind methods.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {

    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * Updates the row if the adapter says it exists, inserts it otherwise.
     */
    public boolean save(T model, DatabaseWrapper wrapper) {
        // When the update changes no row, this returns false, while DBFlow's saver then falls back
        // to an insert.
        if (modelAdapter.exists(model, wrapper)) {
            return update(model, wrapper);
        }
        return insert(model, wrapper) > -1;
    }

    /**
     * Inserts with the adapter's insert statement and gives the model the new row id; returns
     * that id, or -1.
     */
    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        modelAdapter.bindToInsertStatement(statement, model, 0);
        return executeInsert(statement, model);
    }

    /**
     * No change notification goes out after an insert, update or delete, while DBFlow's saver
     * notifies its listeners.
     */
    protected long executeInsert(DatabaseStatement statement, T model) {
        try {
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        modelAdapter.bindToUpdateStatement(statement, model);
        return changesRows(statement);
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        modelAdapter.bindToDeleteStatement(statement, model);
        return changesRows(statement);
    }

    private static boolean changesRows(DatabaseStatement statement) {
        try {
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
