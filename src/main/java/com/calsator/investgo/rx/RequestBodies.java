package com.calsator.investgo.rx;

import e.b.a.e_2;

import i.a0;
import i.f0;

public class RequestBodies {

    // 将对象序列化为JSON请求体
    public static f0 toJsonBody(Object data) {
        // Each call creates a new e_2 instance. The media type is always application/json.
        return f0.create(a0.g("application/json"), new e_2().q(data));
    }
}
