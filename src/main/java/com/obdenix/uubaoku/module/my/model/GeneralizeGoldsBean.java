/*
 * Extends BaseBean with one page of dated commission entries: the usual paging counters and a list
 * of ListBean items. Each item keeps a creation Date, a day label as a String, three double
 * amounts and a remark. The class only stores these values, so any relation between the amounts is
 * left to whoever fills it.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.Date;
import java.util.List;

public class GeneralizeGoldsBean extends BaseBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;

    /**
     * Null until setList is called; getList hands back this same reference, so a caller that
     * changes the list changes the bean.
     */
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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * The three amounts are independent fields, and nothing here derives the day or total value
     * from SpreadCommition.
     */
    public static class ListBean {
        private Date CreateTime;
        /**
         * Kept as a String beside the Date in CreateTime, and this class does not keep the two in
         * step.
         */
        private String CuurentDay;
        private double SpreadCommition;
        private double DaySpreadCommition;
        private String Remark;
        private double TotalSpreadCommition;

        public double getDaySpreadCommition() {
            return DaySpreadCommition;
        }

        public void setDaySpreadCommition(double daySpreadCommition) {
            DaySpreadCommition = daySpreadCommition;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCuurentDay() {
            return CuurentDay;
        }

        public void setCuurentDay(String CuurentDay) {
            this.CuurentDay = CuurentDay;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public double getSpreadCommition() {
            return SpreadCommition;
        }

        public void setSpreadCommition(double spreadCommition) {
            SpreadCommition = spreadCommition;
        }

        public double getTotalSpreadCommition() {
            return TotalSpreadCommition;
        }

        public void setTotalSpreadCommition(double totalSpreadCommition) {
            TotalSpreadCommition = totalSpreadCommition;
        }

        /**
         * Declared after the accessors but still an instance field; it is public with no getter or
         * setter and is 0 for every new item.
         */
        public int isVisition = 0;
    }
}
