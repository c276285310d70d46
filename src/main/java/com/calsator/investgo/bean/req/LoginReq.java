/*
 * Holds the login name, password and captcha code together with the captcha uuid.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

import com.calsator.investgo.util.SpUtil;

/**
 * 登录
 */
@Keep
public class LoginReq {
    private String name;
    private String password;
    private String code;//验证码
    private String uuid;//验证码唯一标识

    public LoginReq(String name,String password,String code){
        this.name=name;
        this.password=password;
        this.code = code;
        // Read from SpUtil at construction, so the uuid must be stored before this object is
        // built; later changes are not picked up.
        this.uuid = SpUtil.getString("uuid");
    }

}
