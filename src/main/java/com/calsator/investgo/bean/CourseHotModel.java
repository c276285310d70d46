/*
 * Holds one hot-course search term as a read-only string, which is null when unset.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: CourseHotModel
 * @packageName: com.calsator.investgo.bean
 * @description 热门课程模块
 * */
@Keep
public class CourseHotModel implements Serializable {
    private String search;

    public String getSearch() {
        return search;
    }
}
