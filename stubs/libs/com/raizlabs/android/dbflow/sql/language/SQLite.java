// Stand-in for DBFlow 4.2.4 (not served by any registry): where the queries of SearchDao and of
// the model adapters start.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /**
     * SELECT * : every column of the rows, read into models.
     */
    public static Select select() {
        return new Select(false);
    }

    /**
     * SELECT COUNT(*) of the rows.
     */
    public static Select selectCountOf() {
        return new Select(true);
    }
}
