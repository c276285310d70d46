/*
 * Holds organization profile strings: the same set as a company profile plus organType, which is a
 * string here.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 保存组织机构信息
 */
@Keep
public class SaveOrganizationReq {

    /**
     * Takes sheng, shi, xian and detailAddress first, then linkMan, phone, email, url and
     * introduce, with organType last. Every argument is a string, so misordered calls still
     * compile.
     */
    public SaveOrganizationReq(String sheng, String shi, String xian, String detailAddress, String linkMan, String phone, String email,String url,String introduce,String organType) {
        this.sheng = sheng;
        this.shi = shi;
        this.xian = xian;
        this.detailAddress = detailAddress;
        this.linkMan=linkMan;
        this.phone=phone;
        this.email=email;
        this.url=url;
        this.introduce=introduce;
        this.organType=organType;
    }

    private String linkMan;//	联系人
    private String phone;//	联系方式
    private String email;//	电子邮箱

    private String sheng;//	省
    private String shi;//	市
    private String xian;//	县

    private String detailAddress;//	地址
    private String url;//	企业网址

    private String introduce;//	公司简介
    private String organType;//	机构类型

}
