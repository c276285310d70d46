/*
 * Stores the constructor argument articleId in the field newsId.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class GetNewsDetailsReq {

    private String newsId;

    public GetNewsDetailsReq(String articleId) {
        this.newsId = articleId;
    }
}
