/*
 * Holds a service center's address, description and postcode, and exposes its consultation-module
 * code only as a yes/no answer.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: AppConfigModel
 * @packageName: com.calsator.investgo.bean
 */
@Keep
public class AppConfigModel {
    private String bankAddress; // 服务中心地址
    private String bankDesc; // 服务中心介绍
    private String bankPostcode; // 服务中心邮编
    private String doctorConsultation; // 博士顾问模块 1有 2有 其他没有

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankDesc() {
        return bankDesc;
    }

    public String getBankPostcode() {
        return bankPostcode;
    }

    /**
     * Both "1" and "2" give true, while null, "0", "" or any other code gives false. The null
     * check comes first, so equals is never called on null.
     */
    public boolean isDoctorConsultation(){
        return doctorConsultation != null && (doctorConsultation.equals("1") || doctorConsultation.equals("2"));
    }
}
