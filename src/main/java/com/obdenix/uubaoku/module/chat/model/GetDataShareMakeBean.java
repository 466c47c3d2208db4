/*
 * Wraps one page of share records: a time-date string, a page size, a total and the list of
 * GetDataShareMakeDataBean entries, all set and read through plain accessors.
 */
package com.obdenix.uubaoku.module.chat.model;

public class GetDataShareMakeBean {

    /**
     * PageSize : 0
     * Total : 0
     */

    private String TimeDate;
    private int PageSize;
    private int Total;
    /**
     * Holds the list passed in, not a copy, and stays null until setDataList is called.
     */
    private java.util.List<GetDataShareMakeDataBean> DataList;

    public String getTimeDate() {
        return TimeDate;
    }

    public void setTimeDate(String TimeDate) {
        this.TimeDate = TimeDate;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public java.util.List<GetDataShareMakeDataBean> getDataList() {
        return DataList;
    }

    public void setDataList(java.util.List<GetDataShareMakeDataBean> DataList) {
        this.DataList = DataList;
    }


}
