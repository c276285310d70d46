/*
 * Wraps a list of SectionModel; the field has package access and no accessor.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 资讯分类列表
 */
@Keep
public class SectionListModel {

    List<SectionModel> sectionModelList;

}
