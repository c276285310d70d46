/*
 * Holds the int id of a self-built project for an audit-status query.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

//自建项目审核状态
@Keep
public class GetSelfProjectAuditReq {
    private int id;

    public GetSelfProjectAuditReq(int id) {
        this.id = id;
    }
}
