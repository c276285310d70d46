package com.calsator.investgo.db.bean;

/**
 * The id field has no annotation, so the column-adding migration skips it; the adapter sets it.
 */
public class SearchBean extends e.c.a.a.f.a {

    private int id;

    @e.c.a.a.b.b
    public String search;

    @e.c.a.a.b.b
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
