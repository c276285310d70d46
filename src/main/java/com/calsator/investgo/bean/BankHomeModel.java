/*
 * Bundles the data for the service center home page: a list of PersonModel experts and one
 * BankServiceModel that holds the case list.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @className: BankHomeModel
 * @packageName: com.calsator.investgo.bean
 * @description 服务中心首页
 * */
@Keep
public class BankHomeModel {
    /**
     * Either part stays null if it is never filled.
     */
    private List<PersonModel> expert; // 服务专家
    private BankServiceModel service; // 服务案例

    public List<PersonModel> getExpert() {
        return expert;
    }

    public BankServiceModel getService() {
        return service;
    }
}
