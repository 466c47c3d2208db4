/*
 * Holds one page of entries as plain fields with getters and setters, extending BaseBean, with
 * each entry a nested DataListBean. No method computes or validates anything, so every value is
 * exactly what was last set.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class BackmoneyWithdrawListBean extends BaseBean {

    /**
     * Unset int fields stay 0 and DataList stays null, so callers must null-check the list before
     * iterating it.
     */
    private int PageSize;
    private int Total;
    private List<DataListBean> DataList;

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

    /**
     * Returns the stored list itself, so changes made through it are seen by this bean.
     */
    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {

        private String Date;
        private String CreateTime;
        private String Describe;
        private double DrawMoney;
        /**
         * Public, with no getter or setter, and starts at 0 for each new entry; other code reads
         * and writes it directly.
         */
        public int isVisition = 0;


        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public double getDrawMoney() {
            return DrawMoney;
        }

        public void setDrawMoney(double DrawMoney) {
            this.DrawMoney = DrawMoney;
        }

    }
}
