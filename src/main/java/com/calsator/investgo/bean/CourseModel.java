/*
 * Describes one course: its descriptive text, links, teacher, type, chapter and section counts,
 * and its list of CourseVideoModel entries. Every field is read through a getter. Only pdfurl can
 * be changed, through the single setter.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: CourseModel
 * @packageName: com.calsator.investgo.bean
 * @description 课程模块
 * */
@Keep
public class CourseModel implements Serializable {
    /**
     * chapterCount and sectionCount are strings, not numbers. Any caller that does arithmetic with
     * them must parse them first and handle null or non-numeric text.
     */
    private String chapterCount;
    private String id;
    private String image;
    private String intro;
    private String mobileLink;
    private String name;
    private String pdfurl;
    private String sectionCount;
    private String source;
    private String teacher;
    private String type;
    /**
     * The list is null, not empty, when it is never filled, so check it before iterating.
     */
    private List<CourseVideoModel> videoList;

    public String getChapterCount() {
        return chapterCount;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntro() {
        return intro;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public String getName() {
        return name;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public String getSectionCount() {
        return sectionCount;
    }

    public String getSource() {
        return source;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getType() {
        return type;
    }

    public List<CourseVideoModel> getVideoList() {
        return videoList;
    }

    /**
     * This is the only mutator. It overwrites pdfurl in place, so every holder of this same
     * instance sees the change.
     */
    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }
}
