/*
 * Holds a version string, with a second version field as fallback, and a url.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 版本更新
 */
@Keep
public class VersionModel {

    private String code;
    private String androidVersion;
    private String url;

    public String getCode() {
        // A null or empty code falls back to androidVersion: with code null and androidVersion
        // "3", this returns "3".
        if(code!=null && !code.isEmpty()) return code;
        return androidVersion;
    }

    public String getUrl() {
        return url;
    }
}
