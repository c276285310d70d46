/*
 * Carries a project id, an int status and a refuseReason, all fixed at construction and with no
 * getters.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class AuditSelfProjectReq {
    private int id;
    private int status;
    private String refuseReason;


    public AuditSelfProjectReq(int id,int status,String refuseReason){
        this.id=id;
        this.status=status;
        this.refuseReason=refuseReason;
    }


}
