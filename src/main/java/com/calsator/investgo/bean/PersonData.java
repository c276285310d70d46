/*
 * Holds one page of talent-pool results: the rows plus the paging values maxPageNum, pageNumber,
 * pageSize and total. It has getters only, so its private fields are filled by reflection or
 * deserialization, and rows reads as null if never set.
 */
package com.calsator.investgo.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 人才库
 */
@Keep
public class PersonData implements Serializable {
    private int maxPageNum;//最大页数
    private int pageNumber;//当前页码
    private int pageSize;//每页显示条数
    private List<PersonModel> rows;
    private int total;//符合条件的总条数

    public int getMaxPageNum() {
        return maxPageNum;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<PersonModel> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
