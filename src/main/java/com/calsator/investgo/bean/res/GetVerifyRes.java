/*
 * Read-only verification record. Its isReal value is a String rather than a boolean, so its state
 * is tested by comparing text.
 */
package com.calsator.investgo.bean.res;

import androidx.annotation.Keep;

/**
 * 实名认证信息
 */
@Keep
public class GetVerifyRes {
    private String content;
    private String desc;
    private String isReal;
    private String logo;
    private String pictureUrl;

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getLogo() {
        return logo;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
