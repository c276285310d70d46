// Stand-in for DBFlow 4.2.4 (not served by any registry): thrown when a database or table is
// asked for that FlowManager does not hold.
package com.raizlabs.android.dbflow.structure;

public class InvalidDBConfiguration extends RuntimeException {

    public InvalidDBConfiguration(String message) {
        super(message);
    }
}
