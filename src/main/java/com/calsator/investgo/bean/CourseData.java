/*
 * Collects the course page data: section tabs as CourseSectionModel entries, plus a main course
 * list and a hot list, both of CourseModel.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: CourseData
 * @packageName: com.calsator.investgo.bean
 * @description 课程模块
 * */

@Keep
public class CourseData implements Serializable {
    private List<CourseSectionModel> courseSection;
    private List<CourseModel> dataList;
    /**
     * hotList and dataList have the same element type, so one course can appear in both; nothing
     * here removes duplicates.
     */
    private List<CourseModel> hotList;

    public List<CourseSectionModel> getCourseSection() {
        return courseSection;
    }

    public List<CourseModel> getDataList() {
        return dataList;
    }

    public List<CourseModel> getHotList() {
        return hotList;
    }
}
