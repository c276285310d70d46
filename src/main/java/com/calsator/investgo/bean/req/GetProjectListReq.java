/*
 * Holds search filters for the project list (keyword, type, industry, country and date) plus page
 * and limit, all set by one constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 项目列表
 */
@Keep
public class GetProjectListReq {

    /**
     * 查询参数
     */
    private String keyword; //项目名称模糊查询
    private String projectType;//	项目类型
    private String projectIndustry; //	项目行业
    private String projectCountry;//	国家
    private String date;

    /**
     * 以下为可选参数
     */

    private int page;    // 当前页数
    private int limit;   // 分页条数

    /**
     * Takes five strings, then two ints; the five strings share one type, so the compiler does not
     * check their order.
     */
    public GetProjectListReq(String keyword
        ,String projectType,String projectIndustry,String projectCountry,String date,int page,int limit){
        this.keyword=keyword;
        this.projectType=projectType;
        this.projectIndustry=projectIndustry;
        this.projectCountry=projectCountry;
        this.date=date;
        this.page=page;
        this.limit=limit;
    }

}
