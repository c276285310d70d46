/*
 * Holds the two lists for the information home page, carousel items and hot items. Both use
 * BannerModel, so one item class serves both sections.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @className: InfoHomeData
 * @packageName: com.calsator.investgo.bean
 * @description 资讯首页对象
 * */
@Keep
public class InfoHomeData {
    private List<BannerModel> banner;//轮播图对象
    private List<BannerModel> hotFocus; //热点信息

    public List<BannerModel> getBanner() {
        return banner;
    }

    public List<BannerModel> getHotFocus() {
        return hotFocus;
    }
}
