/*
 * Records one user action on an article or project, with a channel, an action name and a long
 * readTime.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

import com.calsator.investgo.util.SpUtil;

@Keep
public class UserBehaviorReq {

    private String userId;
    private String channelId;//频道
    private String articleId;//文章id、项目id
    private String action;//操作
    private long readTime;

    public UserBehaviorReq(String channelId, String articleId, String action, long readTime) {
        // Read from SpUtil under "user_id" at construction, so later changes to that stored value
        // are not picked up.
        this.userId = SpUtil.getString("user_id");
        this.channelId = channelId;
        this.articleId = articleId;
        this.action = action;
        this.readTime = readTime;
    }
}
