/*
 * Bundles the data for one country report: the country record, page data and a list of sections,
 * each a NewsModel. It is exposed only through getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: CountryDetailsModel
 * @packageName: com.calsator.investgo.bean
 * @description 国别报告
 * */
@Keep
public class CountryDetailsModel implements Serializable {
    private CountryModel countryData;
    private PageModel pageData;
    private List<NewsModel> sectionList;

    public CountryModel getCountryData() {
        return countryData;
    }

    public PageModel getPageData() {
        return pageData;
    }

    public List<NewsModel> getSectionList() {
        return sectionList;
    }
}
