/*
 * Adds a second level of grouping: a category plus a list of BankOverseaModel, and each of those
 * holds its own category and BankModel list.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @className: BankProductModel
 * @packageName: com.calsator.investgo.bean
 * @description 服务中心模块
 * */
@Keep
public class BankProductModel {
    private BankClassifyModel classify; // "非洲","亚洲","欧洲","南美洲"
    /**
     * No default is set, so this list is null when it is never filled.
     */
    private List<BankOverseaModel> list; //服务中心列表对象

    public BankClassifyModel getClassify() {
        return classify;
    }

    public List<BankOverseaModel> getList() {
        return list;
    }
}
