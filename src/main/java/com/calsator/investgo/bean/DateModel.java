/*
 * Pairs a date id with its display name and a selection flag. The flag starts false and can be set
 * directly or flipped.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: DateModel
 * @packageName: com.calsator.investgo.bean
 * @description 日期模型
 * */
@Keep
public class DateModel implements Serializable {
    private boolean isSelect;
    private int dateId;
    private String dateName;

    public DateModel(int dateId, String dateName) {
        this.dateId = dateId;
        this.dateName = dateName;
    }

    public int getDateId() {
        return dateId;
    }

    public String getDateName() {
        return dateName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns only the display name, so any view that renders items through toString shows
     * dateName.
     */
    @Override
    public String toString() {
        return getDateName();
    }

    /**
     * Flips the flag in place, so two calls bring back the starting state.
     */
    public void toggleSelect(){
        isSelect = !isSelect;
    }
}
