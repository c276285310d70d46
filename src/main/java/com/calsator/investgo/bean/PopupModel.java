/*
 * Popup option with a display name and a selection flag. The flag starts as the constructor's
 * value and then changes through setSelect or toggleSelect.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 弹窗选项
 */
@Keep
public class PopupModel {
    private String id;
    private String name;
    private boolean isSelect;

    public PopupModel(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.isSelect = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void toggleSelect() {
        isSelect = !isSelect;
    }
}
