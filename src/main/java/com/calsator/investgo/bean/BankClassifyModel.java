/*
 * Describes one category of service centers by id, level and display name, and is read-only
 * through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: BankClassifyModel
 * @packageName: com.calsator.investgo.bean
 * @description 海外服务中心
 * */
@Keep
public class BankClassifyModel {
    /**
     * classifyId and classifyLevel are primitive ints, so an unset value reads as 0, not null.
     */
    private int classifyId;
    private int classifyLevel;
    private String classifyName; // "非洲","亚洲","欧洲","南美洲"

    public int getClassifyId() {
        return classifyId;
    }

    public int getClassifyLevel() {
        return classifyLevel;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
