/*
 * Read-only holder for one linked sub-account. It has no setters and no constructor arguments, so
 * its fields are filled only by code that writes them directly.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 企业关联的子账号
 */
@Keep
public class AccountModel {
    private String id;
    private String name;
    private boolean userType;
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getUserType() {
        return userType;
    }

    public int getCount() {
        return count;
    }
}
