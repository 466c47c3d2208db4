/*
 * Holds one page of ListBean rows with CurrentPageIndex, PageSize, TotalCount and a single
 * ContactTel for the whole page. Each row holds a ServiceType, a ServiceName and StartTime and
 * EndTime Dates. All accessors are plain get/set pairs, so unset ints read 0 and unset Strings,
 * Dates and List read null.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.Date;
import java.util.List;

public class ShowBusinessServerListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * ContactTel belongs to the page, not to a row, so every row in List shares one value.
     */
    private String ContactTel;
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String ContactTel) {
        this.ContactTel = ContactTel;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        /**
         * ServiceType is a raw int; no code here maps it to a name, and ServiceName is set
         * separately.
         */
        private int ServiceType;
        private String ServiceName;
        /**
         * Nothing checks that StartTime is before EndTime, or that either one is set. Both are
         * mutable Dates returned by reference.
         */
        private Date StartTime;
        private Date EndTime;

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public Date getStartTime() {
            return StartTime;
        }

        public void setStartTime(Date StartTime) {
            this.StartTime = StartTime;
        }

        public Date getEndTime() {
            return EndTime;
        }

        public void setEndTime(Date EndTime) {
            this.EndTime = EndTime;
        }
    }
}
