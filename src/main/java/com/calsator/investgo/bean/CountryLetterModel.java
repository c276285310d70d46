/*
 * Groups the countries that share one first letter. It is built in code through its constructor,
 * read back through getters, and used as the element type of ContinentModel's list.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: CountryLetterModel
 * @packageName: com.calsator.investgo.bean
 * @description 按首字母分组的国家列表
 * */
@Keep
public class CountryLetterModel implements Serializable {
    private String letter;
    private List<CountryModel> list;

    /**
     * The list is kept as the same reference that was passed in, so later changes to the caller's
     * list show through getList.
     */
    public CountryLetterModel(String letter, List<CountryModel> list) {
        this.letter = letter;
        this.list = list;
    }

    public String getLetter() {
        return letter;
    }

    public List<CountryModel> getList() {
        return list;
    }

    /**
     * The letter is printed in quotes, so a null letter appears as 'null'.
     */
    @Override
    public String toString() {
        return "CountryLetterModel{" +
                "letter='" + letter + '\'' +
                ", list=" + list +
                '}';
    }
}
