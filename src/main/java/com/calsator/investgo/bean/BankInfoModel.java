/*
 * Holds one introduction block, built in code from two image values, a title and body text.
 * Setters let it be changed after construction.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: BankInfoModel
 * @packageName: com.calsator.investgo.bean
 * @description 中心介绍
 * */
@Keep
public class BankInfoModel {
    private String content;
    /**
     * The two images are stored as ints, not strings, and hold whatever integer the caller passes.
     * No check is made here.
     */
    private int img1;
    private int img2;
    private String title;

    /**
     * The arguments come as images first, then title, then content, which is a different order
     * from the fields. Swapping title and content still compiles, because both are Strings.
     */
    public BankInfoModel(int img1, int img2, String title, String content) {
        this.img1 = img1;
        this.img2 = img2;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getImg1() {
        return img1;
    }

    public int getImg2() {
        return img2;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg1(int img1) {
        this.img1 = img1;
    }

    public void setImg2(int img2) {
        this.img2 = img2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
