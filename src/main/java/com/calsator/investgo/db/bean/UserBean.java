package com.calsator.investgo.db.bean;

/**
 * Annotated fields, private ones included, get a column added if missing; id has none. A new field
 * also needs its bind, read and SQL entries in UserBeanAdapter.
 */
public class UserBean extends e.c.a.a.f.a {

    private int id;

    @e.c.a.a.b.b
    public String name;

    @e.c.a.a.b.b
    public String phone;

    @e.c.a.a.b.b
    public String address;

    @e.c.a.a.b.b
    public String doorNum;

    @e.c.a.a.b.b
    public String zipCode;

    @e.c.a.a.b.b
    private String areaLevel1;

    public String getAreaLevel1() {
        return areaLevel1;
    }

    public void setAreaLevel1(String areaLevel1) {
        this.areaLevel1 = areaLevel1;
    }

    @e.c.a.a.b.b
    private String locality;

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    @e.c.a.a.b.b
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
