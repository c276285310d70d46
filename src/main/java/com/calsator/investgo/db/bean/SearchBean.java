/*
 * Row model for one stored search, holding the text, a timeStamp used for ordering, and a table
 * id.
 */
package com.calsator.investgo.db.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class SearchBean extends BaseModel {

    private int id;

    @Column
    public String search;

    @Column
    private long timeStamp;

    public int getId() {
        return id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearch(String search) { this.search = search; }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
