/*
 * Builds a token request with fixed syscode and auth values and a computed sign.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

import com.calsator.investgo.util.SignUtil;

/**
 * 获取项目Token
 */
@Keep
public class GetTokenReq {

    private String syscode;
    private String auth;
    private String sign;

    public GetTokenReq(){
        this.syscode="App";
        this.auth="YOUR_AUTH_KEY";
        // The sign is computed once here, so a reused instance keeps the sign from when it was
        // created.
        this.sign= SignUtil.createSign();
    }

}
