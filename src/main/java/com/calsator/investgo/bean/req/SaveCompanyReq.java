/*
 * Holds company profile strings: contact details, address parts, website and introduction, all set
 * by one constructor.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

@Keep
public class SaveCompanyReq {
    private String linkMan;//	联系人
    private String phone;//	联系方式
    private String email;//	电子邮箱
    private String url;//	企业网址
    private String sheng;//	省
    private String shi;//	市
    private String xian;//	县
    private String detailAddress;//	详细地址
    private String introduce;//	公司简介

    /**
     * Parameter order differs from field order: the four address parts come first, then linkMan,
     * phone, email, url and introduce. All are strings, so a swap compiles silently.
     */
    public SaveCompanyReq(String sheng, String shi, String xian, String detailAddress, String linkMan, String phone, String email,String url,String introduce) {
        this.sheng = sheng;
        this.shi = shi;
        this.xian = xian;
        this.detailAddress = detailAddress;
        this.linkMan=linkMan;
        this.phone=phone;
        this.email=email;
        this.url=url;
        this.introduce=introduce;
    }
}
