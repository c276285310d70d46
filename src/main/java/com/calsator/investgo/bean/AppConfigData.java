package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: AppConfigData
 * @packageName: com.calsator.investgo.bean
 * @description 首页模块
 * */
@Keep
public class AppConfigData {
    /**
     * This wraps the one config object. getConfig returns null when it is unset.
     */
    private AppConfigModel config;

    public AppConfigModel getConfig() {
        return config;
    }
}
