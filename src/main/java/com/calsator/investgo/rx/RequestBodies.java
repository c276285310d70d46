package com.calsator.investgo.rx;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodies {

    // 将对象序列化为JSON请求体
    public static RequestBody toJsonBody(Object data) {
        // Each call creates a new Gson instance. The media type is always application/json.
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(data));
    }
}
