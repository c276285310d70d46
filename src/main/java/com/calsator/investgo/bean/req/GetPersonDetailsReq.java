/*
 * Holds one string id, set by the constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 人才详情
 */
@Keep
public class GetPersonDetailsReq {
    private String id;

    public GetPersonDetailsReq(String id){
        this.id=id;
    }
}
