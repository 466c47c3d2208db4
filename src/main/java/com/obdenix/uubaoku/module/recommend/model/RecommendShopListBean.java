/*
 * Holds one page of entries, each with a XiukeName, XiuKeId, XiuKeAddress and LogoUrl, under the
 * same page position, page size and total count fields used by the other list beans in this
 * package.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class RecommendShopListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The getter returns this list by reference, so callers share the same list, and it stays null
     * until setList is called.
     */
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

        /**
         * XiukeName has a lowercase k, while XiuKeId and XiuKeAddress use an uppercase K. The
         * getters follow each field's own spelling, so calling code and any name-based mapping
         * must match each one exactly.
         */
        private String XiukeName;
        private String XiuKeId;
        private String XiuKeAddress;
        private String LogoUrl;

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String XiukeName) {
            this.XiukeName = XiukeName;
        }

        public String getXiuKeId() {
            return XiuKeId;
        }

        public void setXiuKeId(String XiuKeId) {
            this.XiuKeId = XiuKeId;
        }

        public String getXiuKeAddress() {
            return XiuKeAddress;
        }

        public void setXiuKeAddress(String XiuKeAddress) {
            this.XiuKeAddress = XiuKeAddress;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }
    }
}
