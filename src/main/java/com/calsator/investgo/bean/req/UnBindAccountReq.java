/*
 * Holds the string id of the account to unbind.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 解绑账号
 */
@Keep
public class UnBindAccountReq {
    private String id;
    public UnBindAccountReq(String id){
        this.id=id;
    }
}
