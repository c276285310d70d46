/*
 * Holds a single projectId string, set by the constructor and without getters.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 项目详情
 */
@Keep
public class GetProjectDetailsReq {
    private String projectId;

    public GetProjectDetailsReq(String projectId){
        this.projectId=projectId;
    }
}
