package com.calsator.investgo.net.loding;

import android.text.TextUtils;

import com.calsator.investgo.util.LogUtils;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.net.api.ApiService;

import i.c0;
import i.d0;
import i.e0;
import i.z;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    // Platform default trust manager, validating server certificates against the system CAs
    private static X509TrustManager trustManager = createSystemTrustManager();
    private static c0 okHttpClient;
    protected static Retrofit retrofit;

    static {
        c0.a clientBuilder = new c0.a();

        clientBuilder.a(createAuthInterceptor());
        clientBuilder.a(createLoggingInterceptor());

        clientBuilder.c(120, TimeUnit.SECONDS);
        clientBuilder.I(120, TimeUnit.SECONDS);

        clientBuilder.J(createSslSocketFactory(trustManager), trustManager);

        clientBuilder.H(Collections.singletonList(d0.HTTP_1_1)); // 添加协议支持

        okHttpClient = clientBuilder.b();

        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:9992/")
                //设置OKHttpClient为网络客户端
                .client(okHttpClient)
                //设置使用Gson解析(记得加入依赖)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static X509TrustManager createSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("No X509TrustManager available");
    }

    private static SSLSocketFactory createSslSocketFactory(TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static z createAuthInterceptor() {
        return chain -> {
            e0 original = chain.request();
            e0.a requestBuilder = original.h();
            requestBuilder.b("token", SpUtil.getString("token"));
            requestBuilder.b("uuid", SpUtil.getString("uuid"));
            e0 request = requestBuilder.a();
            return chain.a(request);
        };
    }

    private static i.l0.a createLoggingInterceptor() {
        final i.l0.a logRequestBody = new i.l0.a(message -> {
            if (TextUtils.isEmpty(message)) return;
            LogUtils.print(message);
        });

//         设置打印数据的级别
//         NONE：无日志
//         BASIC： 打印请求/响应行（方法+状态码，协议版本，耗时、ip）
//         HEADERS：打印请求/响应行，打印 HEAD 头信息
//         BODY：打印所有信息
        logRequestBody.d(i.l0.a.a_2.BODY);
        return logRequestBody;
    }

    public static ApiService getApi() {
        return retrofit.create(ApiService.class);
    }
}
