/*
 * Models a paged welfare-fund statement: a total fund amount plus one page object holding the
 * total record count, the page size, the current page index and that page's entries. Each entry
 * has a creation date, an amount and a month number. Each class only stores values through getters
 * and setters, and nothing here computes the total or checks it against the entries.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.Date;
import java.util.List;

public class WelfareMingxiBean {

    private double TotalFuliJin;
    /**
     * A field named List compiles alongside the type java.util.List because Java keeps variable
     * names and type names apart; the List<ListBean> type inside ListBeanX still resolves to
     * java.util.List.
     */
    private ListBeanX List;

    public double getTotalFuliJin() {
        return TotalFuliJin;
    }

    public void setTotalFuliJin(double TotalFuliJin) {
        this.TotalFuliJin = TotalFuliJin;
    }

    public ListBeanX getList() {
        return List;
    }

    public void setList(ListBeanX List) {
        this.List = List;
    }

    public static class ListBeanX {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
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

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private Date CreateTime;
            private double FuLiJin;
            private int Month;

            /**
             * A public mutable flag with no accessors that starts at 0 for each new entry, so
             * other code reads and writes it directly.
             */
            public int isVisition = 0;

            public Date getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Date CreateTime) {
                this.CreateTime = CreateTime;
            }

            public double getFuLiJin() {
                return FuLiJin;
            }

            public void setFuLiJin(double FuLiJin) {
                this.FuLiJin = FuLiJin;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }
        }
    }
}
