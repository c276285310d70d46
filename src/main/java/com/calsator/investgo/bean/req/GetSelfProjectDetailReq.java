/*
 * Holds the int id of a self-built project for a detail query.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

//自建项目详情
@Keep
public class GetSelfProjectDetailReq {
    private int id;

    public GetSelfProjectDetailReq(int id) {
        this.id = id;
    }
}
