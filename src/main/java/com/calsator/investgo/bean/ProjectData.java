/*
 * Holds a list of project rows and their total count, read through getters, with no page fields
 * unlike PersonData.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 项目库
 */
@Keep
public class ProjectData implements Serializable {
    private List<ProjectModel> rows;
    private int total;

    public List<ProjectModel> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
