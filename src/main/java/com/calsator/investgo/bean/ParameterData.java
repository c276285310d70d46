/*
 * Collects six option lists: two of FiledModel, and one each of IndustryModel, InfoTypeModel,
 * OrganizationModel and ProjectTypeModel. They are exposed only through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: ParameterData
 * @packageName: com.calsator.investgo.bean
 * @description 项目发布（新增方案）
 * */
@Keep
public class ParameterData implements Serializable {
    private List<FiledModel> filedList;
    /**
     * filedList_p is a second list of the same FiledModel type, kept apart from filedList. Nothing
     * here merges or compares the two lists.
     */
    private List<FiledModel> filedList_p;
    private List<IndustryModel> industryList;
    /**
     * InfoTypeModel's toString returns its name, so items from this list display by name wherever
     * a view calls toString.
     */
    private List<InfoTypeModel> infoTypeList;
    private List<OrganizationModel> organizationList;
    /**
     * Any list that is never filled stays null, so check each one before use.
     */
    private List<ProjectTypeModel> projectTypeList;

    public List<FiledModel> getFiledList() {
        return filedList;
    }

    public List<FiledModel> getFiledList_p() {
        return filedList_p;
    }

    public List<IndustryModel> getIndustryList() {
        return industryList;
    }

    public List<InfoTypeModel> getInfoTypeList() {
        return infoTypeList;
    }

    public List<OrganizationModel> getOrganizationList() {
        return organizationList;
    }

    public List<ProjectTypeModel> getProjectTypeList() {
        return projectTypeList;
    }
}
