/*
 * Shows long toasts one at a time. The shared currentToast is cancelled before a new one is made,
 * so a burst of calls leaves only the latest message on screen. The App variants use the
 * application context from MyApplication.getInstance().
 */
package com.calsator.investgo.util;

import android.content.Context;
import android.widget.Toast;

import com.calsator.investgo.config.MyApplication;

public class ToastUtils {

    private static Toast currentToast;

    public static void showAppToastRes(int resId) {
        showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        if (context == null) {
            // A null context fails immediately with a RuntimeException.
            throw new RuntimeException("unRegister Context in Application");
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        currentToast.setText(text);
        currentToast.show();
    }

    public static void showAppToast(CharSequence text) {
        showToast(MyApplication.getInstance(), text);
    }

}
