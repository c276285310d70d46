/*
 * Builds one shared Retrofit instance in a static initializer and hands out ApiService proxies
 * from it. Each request passes first through an interceptor that stamps the stored token and uuid
 * headers, then through a body-level logger. Requests use HTTP/1.1 with two-minute timeouts, TLS
 * relies on the platform's default trust manager, and replies are parsed with Gson and exposed as
 * RxJava 2 types.
 */
package com.calsator.investgo.net.loding;

import android.text.TextUtils;

import com.calsator.investgo.util.LogUtils;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.net.api.ApiService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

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
    private static OkHttpClient okHttpClient;
    protected static Retrofit retrofit;

    static {
        // trustManager must stay declared above this block, since static initializers run in
        // textual order.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // Added before the logger, so logged requests already show the token and uuid headers.
        clientBuilder.addInterceptor(createAuthInterceptor());
        clientBuilder.addInterceptor(createLoggingInterceptor());

        clientBuilder.connectTimeout(120, TimeUnit.SECONDS);
        clientBuilder.readTimeout(120, TimeUnit.SECONDS);

        clientBuilder.sslSocketFactory(createSslSocketFactory(trustManager), trustManager);

        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1)); // 添加协议支持

        okHttpClient = clientBuilder.build();

        // Relative ApiService paths resolve against this base URL; methods with absolute URLs
        // bypass it.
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
            // A null KeyStore makes the factory use the platform's default CA set, and the first
            // X509TrustManager found is returned.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Thrown during static initialization, this surfaces as ExceptionInInitializerError on
            // first use, and the class then stays unusable.
            throw new AssertionError(e);
        }
        throw new AssertionError("No X509TrustManager available");
    }

    private static SSLSocketFactory createSslSocketFactory(TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers means no client certificate is offered, and the null random source
            // selects the default SecureRandom.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Interceptor createAuthInterceptor() {
        return chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.header("token", SpUtil.getString("token"));
            requestBuilder.header("uuid", SpUtil.getString("uuid"));
            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        final HttpLoggingInterceptor logRequestBody = new HttpLoggingInterceptor(message -> {
            // Skips the empty lines the logger emits.
            if (TextUtils.isEmpty(message)) return;
            LogUtils.print(message);
        });

//         设置打印数据的级别
//         NONE：无日志
//         BASIC： 打印请求/响应行（方法+状态码，协议版本，耗时、ip）
//         HEADERS：打印请求/响应行，打印 HEAD 头信息
//         BODY：打印所有信息
        logRequestBody.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logRequestBody;
    }

    /**
     * Each call creates a new proxy, but all of them share the one OkHttpClient.
     */
    public static ApiService getApi() {
        return retrofit.create(ApiService.class);
    }
}
