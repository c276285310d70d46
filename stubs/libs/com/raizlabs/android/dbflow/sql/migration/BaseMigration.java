// Stand-in for DBFlow 4.2.4 (not served by any registry): a migration that DatabaseDefinition runs
// on the database when its version goes up.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {

    public abstract void migrate(DatabaseWrapper database);
}
