/*
 * Holds name, industry and field filters with page and limit; the one constructor sets all five,
 * so there is no default for the paging values.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 人才列表
 */
@Keep
public class GetPersonListReq {

    /**
     * 查询参数
     */

    private String name;//姓名
    private String industry;//行业
    private String field;//领域

    /**
     * 以下为可选参数
     */
    private int page;    // 当前页数
    private int limit;   // 分页条数

    public GetPersonListReq(String name,String industry,String field,int page,int limit){
        this.name=name;
        this.industry=industry;
        this.field=field;
        this.page=page;
        this.limit=limit;
    }
}
