/*
 * Read-only user profile for the current account. Every field, including userType, is a String,
 * and any field the response leaves out stays null.
 */
package com.calsator.investgo.bean.res;

import androidx.annotation.Keep;

/**
 * 用户信息
 */
@Keep
public class GetUserInfoRes {
    private String likeCat;
    private String likeCountry;
    private String likeIndustry;
    private String creditCode;
    private String detailAddress;
    private String email;
    private String introduce;
    private String linkman;
    private String name;
    private String organType;
    private String phone;
    private String sheng;
    private String shi;
    private String url;
    /**
     * Compare userType as text, for example "2" and not the number 2. LoginRes carries the same
     * field in the same form.
     */
    private String userType;
    private String xian;

    /**
     * Getters return the raw values with no defaults, so callers must check for null before
     * calling methods on them.
     */
    public String getLikeCat() {
        return likeCat;
    }

    public String getLikeCountry() {
        return likeCountry;
    }

    public String getLikeIndustry() {
        return likeIndustry;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getName() {
        return name;
    }

    public String getOrganType() {
        return organType;
    }

    public String getPhone() {
        return phone;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getUrl() {
        return url;
    }

    public String getUserType() {
        return userType;
    }

    public String getXian() {
        return xian;
    }
}
