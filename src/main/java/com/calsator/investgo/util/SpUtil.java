/*
 * Wraps one private SharedPreferences file of the application context, which preferences() opens
 * again on every call; writes use apply(), so they return before reaching disk, while later reads
 * in the same process already see the new values.
 */
package com.calsator.investgo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsator.investgo.config.MyApplication;

/**
 * 本地存储：一个 SharedPreferences 文件，值都按字符串或布尔存取
 */
public class SpUtil {
    private static final String NAME = "investgo";

    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "", never null: the request headers and the isEmpty checks read it.
     */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in the file, strings and booleans alike.
     */
    public static void clear() {
        preferences().edit().clear().apply();
    }
}
