/*
 * Carries one project record: introduction, tags, country, industry, type, contact details,
 * publish time, financing amount, review status and refusal reason. All fields are private with
 * getters only. Most fields are strings, so the amount and publish time come back as text and are
 * not parsed here.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 项目实体类
 */
@Keep
public class ProjectModel implements Serializable {
    private String content;//项目介绍
    private String country;//国别
    private String desc;//项目标签
    private String email;//邮箱
    /**
     * Being an int, id reads 0 when never set.
     */
    private int id;//id
    private String industry;//项目行业
    private String linkMan;//联系人
    private String linkMobile;//项目联系人联系方式
    private String name;//项目
    private String publishTime;//	发布日期
    private String refuseReason;//	失败原因
    /**
     * As an int, status reads 0 when never set, which matches none of the listed codes 1 to 4.
     */
    private int status;//	状态：1：待审核；2：审核不通过；3：审核通过；4：关闭
    private String ttotalAmount;//融资(项目投资)金额
    private String type;

    public String getContent() {
        return content;
    }

    public String getCountry() {
        return country;
    }

    public String getDesc() {
        return desc;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public String getName() {
        return name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public int getStatus() {
        return status;
    }

    public String getTtotalAmount() {
        return ttotalAmount;
    }

    public String getType() {
        return type;
    }
}
