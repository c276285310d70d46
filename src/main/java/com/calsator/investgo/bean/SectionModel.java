/*
 * Read-only news section made of a display name plus a key and a value, all strings that stay null
 * when absent.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 资讯栏目
 */
@Keep
public class SectionModel {
    private String name;
    private String key;
    private String value;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
