/*
 * Row model for a single saved user record of name, phone and address parts, stored through
 * UserBeanAdapter in the UserBean table. Some columns are public fields and the rest are private
 * with accessors, and the adapter reads and writes both kinds.
 */
package com.calsator.investgo.db.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserBean extends BaseModel {

    private int id;

    @Column
    public String name;

    @Column
    public String phone;

    @Column
    public String address;

    @Column
    public String doorNum;

    @Column
    public String zipCode;

    @Column
    private String areaLevel1;

    public String getAreaLevel1() {
        return areaLevel1;
    }

    public void setAreaLevel1(String areaLevel1) {
        this.areaLevel1 = areaLevel1;
    }

    @Column
    private String locality;

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    @Column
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
