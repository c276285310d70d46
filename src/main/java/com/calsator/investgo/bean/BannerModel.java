/*
 * Describes one carousel or hot-spot item: an article reference with title, country, industry,
 * summary, image and time. All of it is read-only through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

/**
 * @className: BannerModel
 * @packageName: com.calsator.investgo.bean
 * @description 首页轮播及热点信息
 * */
@Keep
public class BannerModel {
    private String articleId;
    private String articleTitle;
    private String countryName;
    /**
     * dataTime stays text; no parsing or time zone handling happens here.
     */
    private String dataTime;
    /**
     * id is an int and articleId is a String. They are separate values, and an unset id reads as
     * 0, not null.
     */
    private int id;
    private String image;
    private String industryName;
    private String summary;

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDataTime() {
        return dataTime;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getSummary() {
        return summary;
    }
}
