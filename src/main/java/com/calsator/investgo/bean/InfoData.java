/*
 * Holds one page of NewsModel rows together with its paging numbers, and is read-only through
 * getters.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * @className: InfoData
 * @packageName: com.calsator.investgo.bean
 * @description 资讯列表
 * */
@Keep
public class InfoData {
    /**
     * The paging counters are primitive ints, so any counter that is never filled reads as 0, not
     * null. They are not checked against the size of rows.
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
