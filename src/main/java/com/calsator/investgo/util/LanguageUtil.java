package com.calsator.investgo.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 应用语言：启动时应用到 Application，每个页面创建时应用到页面
 */
public class LanguageUtil {

    public static Locale getLanguage(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static void init(Application application, Locale locale) {
        Locale.setDefault(locale);
        applyTo(application.getResources(), locale);
    }

    public static void applyLanguage(Activity activity, Locale locale) {
        applyTo(activity.getResources(), locale);
    }

    private static void applyTo(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
