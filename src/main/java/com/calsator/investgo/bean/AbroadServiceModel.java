/*
 * Describes one overseas service center as four strings read through getters. It is the element
 * type of every continent list in AbroadServiceData and is Serializable like that container.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * @className: AbroadServiceModel
 * @packageName: com.calsator.investgo.bean
 * @description 海外服务模块
 *  */
@Keep
public class AbroadServiceModel implements Serializable {
    private String centerName;    // 服务中心全称
    /**
     * chauId is returned as stored; no code here parses or checks it.
     */
    private String chauId;
    private String countryCity;   // 国家和城市组合信息
    private String organName;     // 机构简称

    // Getter方法
    public String getCenterName() {
        return centerName;
    }

    public String getChauId() {
        return chauId;
    }

    public String getCountryCity() {
        return countryCity;
    }

    public String getOrganName() {
        return organName;
    }
}
