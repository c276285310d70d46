/*
 * Read-only login result that identifies the account. The userType field arrives as a string, so
 * the class comment's codes are matched as "1", "2" and "3".
 */
package com.calsator.investgo.bean.res;

import androidx.annotation.Keep;

/**
 * 登录结果：1 个人用户，2 企业，3 机构
 */
@Keep
public class LoginRes {
    private String id;
    private String name;
    private String companyName;
    private String creditCode;
    private String userType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getUserType() {
        return userType;
    }
}
