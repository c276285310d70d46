/*
 * Holds one contact's name, phone and email as plain read-only strings. No format check is made on
 * the phone or the email.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: LinkModel
 * @packageName: com.calsator.investgo.bean
 * @description 相关联系人
 * */
@Keep
public class LinkModel {
    private String linkEmail;
    private String linkMan;
    private String linkPhone;

    public String getLinkEmail() {
        return linkEmail;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }
}
