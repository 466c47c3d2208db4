/*
 * Holds one page of shop codes: paging numbers in the outer class and a list of nested ListBean
 * entries, each with a code, a Xiuke name and id, a logo and an expiry date. Every accessor stores
 * or returns its value unchanged, with no checks.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.Date;
import java.util.List;

public class ShopCodeListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * This field is null until setList runs. getList returns the stored list itself, so callers
     * must check for null and will share any changes.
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

    public static class ListBean {

        private String Code;
        private String XiukeName;
        private String Logo;
        /**
         * ExpireDate is a mutable java.util.Date. The getter returns the same object that was set,
         * so changing it through the getter changes the stored expiry.
         */
        private Date ExpireDate;
        private int XiukeID;
        public int getXiukeID() {
            return XiukeID;
        }

        public void setXiukeID(int XiukeID) {
            this.XiukeID = XiukeID;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String XiukeName) {
            this.XiukeName = XiukeName;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }


        public Date getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(Date ExpireDate) {
            this.ExpireDate = ExpireDate;
        }
    }
}
