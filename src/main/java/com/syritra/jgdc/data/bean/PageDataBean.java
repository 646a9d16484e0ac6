package com.syritra.jgdc.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list: its rows, its number, the size asked for (-1: no paging), the total
 * count and whether it is the last page.
 */
public class PageDataBean<T> implements Serializable {

    public List<T> data;
    public int page;
    public int pageSize;
    public int totalRecord;
    public boolean lastPage;

    public PageDataBean() {
    }

    public PageDataBean(List<T> data, int page, int pageSize, int totalRecord, boolean lastPage) {
        this.data = data;
        this.page = page;
        this.pageSize = pageSize;
        this.totalRecord = totalRecord;
        this.lastPage = lastPage;
    }

    public List<T> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public boolean getLastPage() {
        return lastPage;
    }
}
