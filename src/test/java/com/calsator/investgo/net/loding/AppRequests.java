/*
 * Counts the calls now running on the OkHttp dispatcher behind the app's Retrofit client; the cast
 * needs that client's call factory to be an OkHttpClient.
 */
package com.calsator.investgo.net.loding;

import okhttp3.OkHttpClient;

/** The app's API requests under way (its Retrofit client is visible to its own package only). */
public final class AppRequests {

    private AppRequests() {
    }

    public static int running() {
        return ((OkHttpClient) RetrofitClient.retrofit.callFactory()).dispatcher().runningCallsCount();
    }
}
