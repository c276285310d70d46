/*
 * Holds one information category name, which is read through its getter.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: InfoTypeModel
 * @packageName: com.calsator.investgo.bean
 * @description 资讯分类对象
 * */
@Keep
public class InfoTypeModel implements Serializable {
    private String infoTypeName;

    public String getInfoTypeName() {
        return infoTypeName;
    }


    /**
     * Returns the name, so views that render items through toString show it. A null name makes
     * toString return null.
     */
    @Override
    public String toString() {
        return getInfoTypeName();
    }
}
