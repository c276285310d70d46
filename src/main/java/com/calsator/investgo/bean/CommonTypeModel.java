/*
 * Dictionary entry shared by several pickers. Its selection state lives on the entry itself, and
 * clone gives a copy whose selection can change without touching the original.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 通用类型字典项（行业、领域、项目类型、信息类型、机构类型等）
 */
@Keep
public class CommonTypeModel implements Serializable, Cloneable {
    private int id;
    private String name;
    private String fisrtName;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFisrtName() {
        return fisrtName;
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

    @Override
    public String toString() {
        // The options picker shows each item by its text.
        return name;
    }

    @Override
    public CommonTypeModel clone() {
        try {
            return (CommonTypeModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached while the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
