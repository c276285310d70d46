/*
 * Write-only request body for a password reset. Its values are set once in the constructor and
 * have no getters, and the phoneCode argument is stored in the smscode field.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 找回密码
 */
@Keep
public class ForgetPasswordReq {
    private String phone;
    private String smscode;//短信验证码
    private String newPassword;

    public ForgetPasswordReq(String phone, String phoneCode, String newPassword) {
        this.phone = phone;
        this.smscode = phoneCode;
        this.newPassword = newPassword;
    }
}
