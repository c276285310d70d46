/*
 * Holds the email address that a verification code is sent to.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 发送验证码邮箱
 */
@Keep
public class SendCodeReq {

    public SendCodeReq(String email){
        this.email=email;
    }


    private String email;
}
