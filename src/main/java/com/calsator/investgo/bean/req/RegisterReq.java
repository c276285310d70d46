package com.calsator.investgo.bean.req;

import androidx.annotation.Keep;

/**
 * 注册
 */
@Keep
public class RegisterReq {
    private String name;//用户名
    private String linkMan;//企业用户联系人
    private String phone;
    private String smscode;//短信验证码
    private String email;
    private String password;//密码
    private String companyName;//企业名称
    private String creditCode;//企业用户信用代码
    /**
     * Set only by the constructors: 1 for a personal user, 2 for an enterprise, 3 for an
     * organization.
     */
    private int type;//	用户类型（1-个人用户 2-企业用户 3-组织机构）
    /**
     * Stays 0 unless the organization constructor is used.
     */
    private int organType;//	组织机构类型

    /**
     * 个人用户注册
     * @param name 用户昵称
     * @param phone 手机号
     * @param smscode 验证码
     * @param email 邮箱
     * @param password 密码
     */
    public RegisterReq(String name, String phone, String smscode,String email,String password) {
        // Personal registration leaves creditCode, companyName, linkMan and organType unset.
        this.type=1;
        this.name = name;
        this.phone = phone;
        this.smscode = smscode;
        this.email=email;
        this.password=password;
    }

    /**
     * 企业用户注册
     * @param creditCode 信用代码
     * @param companyName 企业名称
     * @param linkMan 企业用户联系人
     * @param phone 手机号
     * @param smscode 验证码
     * @param email 电子邮箱
     * @param password 密码
     */
    public RegisterReq(String creditCode,String companyName,String linkMan,String phone,String smscode
            ,String email,String password){
        // Chosen over the personal constructor by its seven string arguments, and over the
        // organization one by the missing organType.
        this.type=2;
        this.creditCode=creditCode;
        this.companyName=companyName;
        this.linkMan = linkMan;
        this.phone = phone;
        this.smscode = smscode;
        this.email=email;
        this.password=password;
    }

    /**
     * 组织机构注册
     * @param creditCode 信用代码
     * @param companyName 企业名称
     * @param linkMan 联系人
     * @param phone 手机号
     * @param smscode 验证码
     * @param email 电子邮箱
     * @param password 密码
     * @param organType 机构类型
     */
    public RegisterReq(String creditCode,String companyName,String linkMan,String phone,String smscode
            ,String email,String password,int organType){
        // The only constructor that sets organType; the other fields match the enterprise
        // constructor.
        this.type=3;
        this.creditCode=creditCode;
        this.companyName=companyName;
        this.linkMan = linkMan;
        this.phone = phone;
        this.smscode = smscode;
        this.email=email;
        this.password=password;
        this.organType=organType;
    }
}
