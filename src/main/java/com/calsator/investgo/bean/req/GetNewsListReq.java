/*
 * Holds a query string q with page and limit, all set by the single constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class GetNewsListReq {
    private String q;
    private int page;
    private int limit;

    public GetNewsListReq(String q, int page, int limit) {
        this.q = q;
        this.page = page;
        this.limit = limit;
    }
}
