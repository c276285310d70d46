/*
 * Replaces WXAPIFactory.createWXAPI, so the app receives an IWXAPI dynamic proxy instead of the
 * SDK's object. One handler serves every method: it records sendReq requests in a static list and
 * answers calls with a fixed value.
 */
package com.calsator.investgo;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat app is not here: the API the app creates answers that it is installed and keeps the
 * requests the app sends it. Declared for every test in robolectric.properties, so that all test
 * classes share one Robolectric sandbox (and with it one backend stand-in).
 */
@Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
public class ShadowWXAPIFactory {
    /**
     * Static, and nothing here clears it, so it holds the requests of every test in this JVM in
     * arrival order.
     */
    public static final List<BaseReq> received = new ArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // The request is the first argument of sendReq; every other method is ignored
                    // apart from its return value.
                    if (method.getName().equals("sendReq")) received.add((BaseReq) args[0]);
                    // Every boolean method answers true, so calls such as isWXAppInstalled and
                    // sendReq succeed; methods returning an object get null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
    }
}
