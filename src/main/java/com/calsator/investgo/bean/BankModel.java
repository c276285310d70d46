/*
 * Read-only id, title, link and content for one listed entry. Because it is Serializable, a whole
 * instance can be put into an Intent or a Bundle.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 银行产品、海外机构或案例
 */
@Keep
public class BankModel implements Serializable {
    private int id;
    private String title;
    private String link;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }
}
