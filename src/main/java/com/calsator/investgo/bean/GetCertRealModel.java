/*
 * Holds real-name certification data: a status code, a file url, the value and a master flag. The
 * master flag is exposed only as a boolean.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: GetCertRealModel
 * @packageName: com.calsator.investgo.bean
 * @description 我的资料__认证
 * */
@Keep
public class GetCertRealModel {
    private String isMaster;
    private String realNameAuthFileUrl;
    private int realNameStatus; //0未认证1待审核2待复审3审核失败4已通过
    private String realNameValue;

    /**
     * Only the exact string "Y" gives true. Null, "N", "y" and any other text give false.
     */
    public boolean getIsMaster() {
        return isMaster != null && isMaster.equals("Y");
    }

    public String getRealNameAuthFileUrl() {
        return realNameAuthFileUrl;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public String getRealNameValue() {
        return realNameValue;
    }


    /**
     * Returns realNameValue as it is, so toString gives null when that value is unset.
     */
    @Override
    public String toString() {
        return realNameValue;
    }
}
