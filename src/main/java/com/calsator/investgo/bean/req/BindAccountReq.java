/*
 * Request body holding one name string, set only by the constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 绑定账号
 */
@Keep
public class BindAccountReq {
    private String name;

    public BindAccountReq(String name){
        this.name=name;
    }
}
