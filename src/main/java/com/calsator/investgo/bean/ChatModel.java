/*
 * Immutable chat message whose text and type code are fixed at construction. The type holds one of
 * the codes in the class comment, such as 4 for a recording.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 智能问答的一条消息：1 回复，2 提示，3 用户发送，4 录音文件
 */
@Keep
public class ChatModel {
    private String name;
    private int type;

    public ChatModel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
