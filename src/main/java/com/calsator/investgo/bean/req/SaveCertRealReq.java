/*
 * Holds the certification strings desc, content, logo and image, which the constructor takes in
 * that order; there are no getters.
 */
package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 保存企业认证信息
 */
@Keep
public class SaveCertRealReq {

    public SaveCertRealReq(String desc,String content,String logo,String image){
        this.desc=desc;
        this.content=content;
        this.logo=logo;
        this.image=image;
    }
    private String desc;//	企业简介
    private String content;//	企业详情
    private String logo;//	企业logo
    private String image;//	营业执照图片
}
