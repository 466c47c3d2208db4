/*
 * Extends BaseBean with one page of integral log entries: paging counters and a list of ListBean
 * items. Each item pairs an int type code with a separate type name and holds an int amount, plus
 * text for the creation time and the month.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class KuBiLogBean extends BaseBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    //
    // 摘要:
    //     当前页的数据集合
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    /**
     * Returns the held reference as is, so it is null until set.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested item; IntegralType and IntegralTypeName are separate fields, and this class
     * never looks up a name from the code.
     */
    public static class ListBean {

        private int IntegralType;
        private int IntegralNum;
        /**
         * A String here, whereas the item in MeritDetailBean stores CreateTime as a Date, so code
         * that moves values between them must convert.
         */
        private String CreateTime;
        private String IntegralTypeName;
        private String Month;
        /**
         * Public with no accessors; it sits between the fields and the methods, and each new item
         * starts at 0.
         */
        public int isVisition = 0;
        public int getIntegralType() {
            return IntegralType;
        }

        public void setIntegralType(int IntegralType) {
            this.IntegralType = IntegralType;
        }

        public int getIntegralNum() {
            return IntegralNum;
        }

        public void setIntegralNum(int IntegralNum) {
            this.IntegralNum = IntegralNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getIntegralTypeName() {
            return IntegralTypeName;
        }

        public void setIntegralTypeName(String IntegralTypeName) {
            this.IntegralTypeName = IntegralTypeName;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }
    }
}
