/*
 * Holds sectionId with page and limit; siteTag comes from its field initializer, not the
 * constructor, so every instance carries the same value.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class GetInfoDataReq {
    private String sectionId;
    private int page;
    private int limit;
    private String siteTag="beijing";

    public GetInfoDataReq(String sectionId, int page, int limit) {
        this.sectionId = sectionId;
        this.page = page;
        this.limit = limit;
    }
}
