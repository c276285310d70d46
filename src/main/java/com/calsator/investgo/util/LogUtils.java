package com.calsator.investgo.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "InvestGo";

    public static void print(String message) {
        Log.d(TAG, message);
    }
}
