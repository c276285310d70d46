/*
 * Country or continent record that carries its own selection flag for pickers. It is Serializable,
 * so it can be passed in an Intent or a Bundle.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 国家（也用于大洲）
 */
@Keep
public class CountryModel implements Serializable {
    private int id;
    private String code;
    private String name;
    private String englishName;
    private String image;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Flips the flag in place, so every list that holds this same instance sees the change.
     */
    public void toggleSelect() {
        isSelect = !isSelect;
    }
}
