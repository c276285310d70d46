/*
 * Groups countries under one continent. The continent itself is a CountryModel, and its countries
 * are split into CountryLetterModel groups by first letter.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: ContinentModel
 * @packageName: com.calsator.investgo.bean
 * @description 国家模块（按洲分组）
 * continent ,list
 * */
@Keep
public class ContinentModel implements Serializable {
    private CountryModel continent;
    private List<CountryLetterModel> list;

    public CountryModel getContinent() {
        return continent;
    }

    public List<CountryLetterModel> getList() {
        return list;
    }


    /**
     * toString prints both fields, so logging one instance walks the whole nested list through
     * each element's own toString.
     */
    @Override
    public String toString() {
        return "ContinentModel{" +
                "continent=" + continent +
                ", list=" + list +
                '}';
    }
}
