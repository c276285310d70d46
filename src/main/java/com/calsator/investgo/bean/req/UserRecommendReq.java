package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

import com.calsator.investgo.util.SpUtil;

/**
 * 推荐频道
 */
@Keep
public class UserRecommendReq {

    public UserRecommendReq(String intro_id){
        // userId is read from "user_id" at construction; intro_id is stored as channelId.
        this.userId = SpUtil.getString("user_id");
        this.channelId = intro_id;
    }

    private String userId;
    private String channelId;
}
