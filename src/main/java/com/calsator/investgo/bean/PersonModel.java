/*
 * Describes one person in the talent pool with string fields for name, image, industry, realm,
 * employer, identity, contact and description. Only getters are exposed, so values come either
 * from the five-argument constructor or from reflective filling of the private fields.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * 人才实体类
 */
@Keep
public class PersonModel {

    /**
     * Sets only id, name, image, industry and realmId, in that order. ADDRESS, COUNNAME, desc,
     * industryId, realm and tel stay null, so their getters return null for objects built this
     * way.
     */
    public PersonModel(String id,String name,String image,String industry,String realmId){
        this.id=id;
        this.name=name;
        this.image=image;
        this.industry=industry;
        this.realmId=realmId;
    }

    private String ADDRESS;//任职单位
    private String COUNNAME;//人才身份

    private String desc;//简介
    private String id;//人才id
    private String image;//头像
    private String industry;//行业
    private String industryId;//行业id
    private String name;//人才名称
    private String realm;//领域
    private String realmId;//领域id
    private String tel;//联系方式

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getCOUNNAME() {
        return COUNNAME;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getName() {
        return name;
    }

    public String getRealm() {
        return realm;
    }

    public String getRealmId() {
        return realmId;
    }

    public String getTel() {
        return tel;
    }
}
