/*
 * Pairs one BankClassifyModel category with the BankModel entries that belong to it, and is
 * read-only through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @className: BankOverseaModel
 * @packageName: com.calsator.investgo.bean
 * @description 服务中心分类
 * */
@Keep
public class BankOverseaModel {
    private BankClassifyModel classify;
    /**
     * The list may be null, because nothing here gives it a default value.
     */
    private List<BankModel> list;

    public BankClassifyModel getClassify() {
        return classify;
    }

    public List<BankModel> getList() {
        return list;
    }
}
