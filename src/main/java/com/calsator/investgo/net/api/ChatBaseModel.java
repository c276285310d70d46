/*
 * Envelope for the answer service, whose data type is chosen by each caller.
 */
package com.calsator.investgo.net.api;

import androidx.annotation.Keep;

/**
 * 智能问答接口的返回：code 200 请求成功；1 找到答案；2 未找到答案，data 为以 @ 分隔的相关问题
 */
@Keep
public class ChatBaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    /**
     * Each check tests a different code, so at most one is true. Any other code, 0 included, makes
     * all three false.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public boolean isAnswerFound() {
        return code == 1;
    }

    public boolean isAnswerNotFound() {
        return code == 2;
    }
}
