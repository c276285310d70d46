/*
 * One node of the region tree. A picker walks the child lists from province down to district, and
 * each level's entries are shown through toString.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区：一个地区及其下级地区（省 → 市 → 区县）
 */
@Keep
public class CityModel {
    private String name;
    /**
     * Empty, never null, for a place without subdivisions (e.g. a district).
     */
    private List<CityModel> child = new ArrayList<>();

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy, so changing it changes this node.
     */
    public List<CityModel> getChild() {
        return child;
    }

    /**
     * The picker shows each entry by toString, so this is the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
