/*
 * Event type built from a channel id, an article id, an action name and a reading time.
 */
package com.calsator.investgo.event;

/**
 * @className: UserBehaviorEvent
 * @packageName: com.calsator.investgo.event
 */
public class UserBehaviorEvent {
    public UserBehaviorEvent(String channelId, String articleId, String action, long readTime) {
    }
}
