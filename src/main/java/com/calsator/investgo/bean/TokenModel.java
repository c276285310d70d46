/*
 * Holds a token string and its availableTime, both kept as text and read through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 数据中心接口token
 */
@Keep
public class TokenModel {

    private String availableTime;
    private String token;

    public String getAvailableTime() {
        return availableTime;
    }

    public String getToken() {
        return token;
    }
}
