package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import com.calsator.investgo.util.DateUtil;

/**
 * @className: NewsModel
 * @packageName: com.calsator.investgo.bean
 * @description 资讯列表
 * */
@Keep
public class NewsModel implements  Comparable<NewsModel>{
    /**
     * These upper-case fields keep their names as written. NEWSREDIRECTURL is the only field with
     * a setter.
     */
    private String CHANNEL;
    private String NEWSREDIRECTURL;
    private String content;
    private String countryName;
    private String createTime;
    private String id;
    private String industryName;
    private String summary;
    private String thumbnail;
    private String title;
    private String website;

    public String getCHANNEL() {
        return CHANNEL;
    }

    public String getContent() {
        return content;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getNEWSREDIRECTURL() {
        return NEWSREDIRECTURL;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }

    public void setNEWSREDIRECTURL(String NEWSREDIRECTURL) {
        this.NEWSREDIRECTURL = NEWSREDIRECTURL;
    }

    // 按创建时间倒序排列，无时间的排在后面
    @Override
    public int compareTo(NewsModel o) {
        // An item without a time sorts after a dated item, so undated news ends up last.
        if (getCreateTime() == null){
            return o.getCreateTime() == null ? 0 : 1;
        }else if (o.getCreateTime() == null){
            return -1;
        }
        // Newer items come first. If o is later than this item, the result is positive, so
        // this item sorts after o.
        return Long.compare(DateUtil.toMillis(o.getCreateTime(),DateUtil.DEFAULT_FORMAT), DateUtil.toMillis(getCreateTime(),DateUtil.DEFAULT_FORMAT));
    }
}
