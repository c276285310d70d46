package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

import com.calsator.investgo.util.SpUtil;

/**
 * 推荐频道
 */
@Keep
public class UserRecommendReq {

    public UserRecommendReq(String channelId){
        // userId is read from "user_id" at construction.
        this.userId = SpUtil.getString("user_id");
        this.channelId = channelId;
    }

    private String userId;
    private String channelId;
}
