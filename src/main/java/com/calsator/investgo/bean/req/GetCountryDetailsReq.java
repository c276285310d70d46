/*
 * Holds a countryId plus an optional newsType and the paging values page and limit.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class GetCountryDetailsReq {
    private String countryId;
    private String newsType;
    /**
     * 以下为可选参数
     */
    private int page;
    private int limit;

    /**
     * Leaves newsType null and page and limit at 0.
     */
    public GetCountryDetailsReq(String countryId) {
        this.countryId = countryId;
    }

    public GetCountryDetailsReq(String countryId, String newsType, int page, int limit) {
        this.countryId = countryId;
        this.newsType = newsType;
        this.page = page;
        this.limit = limit;
    }
}
