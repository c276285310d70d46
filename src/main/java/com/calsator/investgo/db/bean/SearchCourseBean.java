package com.calsator.investgo.db.bean;

/**
 * Same layout as SearchBean in its own table. Annotated fields get a column added on upgrade if it
 * is missing; id does not.
 */
public class SearchCourseBean extends e.c.a.a.f.a {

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
