/*
 * Holds personal profile strings: three address levels, a detail address, and linkMan, phone and
 * email.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 保存个人信息
 */
@Keep
public class SaveUserReq {

    /**
     * The address parts come first in the parameters, unlike the field order; all seven are
     * strings, so swapped arguments still compile.
     */
    public SaveUserReq(String sheng, String shi, String xian, String detailAddress, String linkMan, String phone, String email) {
        this.sheng = sheng;
        this.shi = shi;
        this.xian = xian;
        this.detailAddress = detailAddress;
        this.linkMan=linkMan;
        this.phone=phone;
        this.email=email;
    }

    private String linkMan;//	联系人
    private String phone;//	联系方式
    private String email;//	电子邮箱

    private String sheng;//	省
    private String shi;//	市
    private String xian;//	县

    private String detailAddress;//	地址
}
