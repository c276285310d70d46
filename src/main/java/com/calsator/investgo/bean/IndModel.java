/*
 * Holds one IND_ID and IND_NAMC string pair, read through getters and kept Serializable.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: IndModel
 * @packageName: com.calsator.investgo.bean
 * @description 海外工程
 * */
@Keep
public class IndModel implements Serializable {
    private String IND_ID;
    private String IND_NAMC;

    public String getIND_ID() {
        return IND_ID;
    }

    public String getIND_NAMC() {
        return IND_NAMC;
    }
}
