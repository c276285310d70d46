/*
 * Wraps the list of service cases, each one a BankModel.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @className: BankServiceModel
 * @packageName: com.calsator.investgo.bean
 * @description 服务案例
 * */

@Keep
public class BankServiceModel {
    /**
     * Gson reads this list from the key "case", a Java reserved word that cannot be a field name.
     * The field can be renamed safely, but the annotation must stay.
     */
    @SerializedName("case")
    private List<BankModel> caseList; //服务案例列表

    public List<BankModel> getCaseList() {
        return caseList;
    }
}
