/*
 * Holds the phone number that a verification code is sent to.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 发送手机验证码
 */
@Keep
public class SendPhoneReq {

    public SendPhoneReq(String phone){
        this.phone=phone;
    }

    private String phone;
}
