// Stand-in for DBFlow 4.2.4 (not served by any registry): the work that
// DatabaseDefinition.executeTransaction runs inside one transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
