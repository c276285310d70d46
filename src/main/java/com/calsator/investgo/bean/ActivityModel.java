/*
 * Carries one activity entry: its title, type, start time, stored file name, id and three Y/N
 * flags. Every field has a getter, and all but active_desc_no have a setter, so an instance can be
 * filled in piece by piece in code as well as read. No value is parsed or validated, so begin_time
 * stays plain text.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: ActivityModel
 * @packageName: com.calsator.investgo.bean
 * @description 活动模块
 * */

@Keep
public class ActivityModel implements Serializable {
    /**
     * active_desc_no has no setter, so an object built only through the setters leaves it null.
     */
    private String active_desc_no;
    private String active_title;
    private String active_type;
    private String begin_time;
    private String file_save_name;
    private String id;
    /**
     * The three flags stay raw "N"/"Y" strings rather than booleans, so callers must compare the
     * text themselves. Null or any other value counts as neither yes nor no here.
     */
    private String is_online; // N Y
    private String sign_status; // N Y
    private String this_week; // N Y

    public String getActive_desc_no() {
        return active_desc_no;
    }

    public String getActive_title() {
        return active_title;
    }

    public String getActive_type() {
        return active_type;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getFile_save_name() {
        return file_save_name;
    }

    public String getId() {
        return id;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getSign_status() {
        return sign_status;
    }

    public String getThis_week() {
        return this_week;
    }

    public void setActive_title(String active_title) {
        this.active_title = active_title;
    }

    public void setActive_type(String active_type) {
        this.active_type = active_type;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setFile_save_name(String file_save_name) {
        this.file_save_name = file_save_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public void setThis_week(String this_week) {
        this.this_week = this_week;
    }
}
