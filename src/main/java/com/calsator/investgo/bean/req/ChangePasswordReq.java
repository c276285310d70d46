/*
 * Holds the old and new password in that constructor order; both are strings, so swapping them
 * still compiles.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 修改密码
 */
@Keep
public class ChangePasswordReq {

    public ChangePasswordReq(String oldPassword,String newPassword){
        this.oldPassword=oldPassword;
        this.newPassword=newPassword;
    }

    private String oldPassword;
    private String newPassword;
}
