/*
 * Holds one page of NewsModel rows with page number, page size, maximum page number and total. It
 * has the same shape as InfoData but is also Serializable.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * @className: NewsData
 * @packageName: com.calsator.investgo.bean
 * @description 新闻模块
 * */
@Keep
public class NewsData implements Serializable {
    /**
     * The counters are ints that read as 0 when never filled, and none of them is checked against
     * rows.size().
     */
    private int maxPageNum;
    private int pageNumber;
    private int pageSize;
    private List<NewsModel> rows;
    private int total;

    public int getMaxPageNum() {
        return maxPageNum;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<NewsModel> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
