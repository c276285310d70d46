/*
 * Names one course section by an id and a name, both held in upper-case fields that are used as
 * they stand.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: CourseSectionModel
 * @packageName: com.calsator.investgo.bean
 * @description 课程列表模块
 * */
@Keep
public class CourseSectionModel implements Serializable {
    /**
     * Both values are strings, and SECTIONID is not parsed as a number anywhere here.
     */
    private String SECTIONID;
    private String SECTIONNAME;

    public String getSECTIONID() {
        return SECTIONID;
    }

    public String getSECTIONNAME() {
        return SECTIONNAME;
    }
}
