/*
 * Describes one chapter entry of a course, with its parent chapter id, learn count and time, name
 * and url. All of it is read-only through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: CourseVideoModel
 * @packageName: com.calsator.investgo.bean
 * @description 课程详情章节模块
 * */
@Keep
public class CourseVideoModel implements Serializable {
    private String chapterId;
    /**
     * id is an int and chapterId is a String. They are separate values, and an unset id reads as
     * 0.
     */
    private int id;
    /**
     * learnCount and learnTime stay as text; nothing here converts them to numbers or durations.
     */
    private String learnCount;
    private String learnTime;
    private String name;
    private String url;

    public String getChapterId() {
        return chapterId;
    }

    public int getId() {
        return id;
    }

    public String getLearnCount() {
        return learnCount;
    }

    public String getLearnTime() {
        return learnTime;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
