/*
 * Pairs a search keyword string with a page of matching help entries. The page sits in the nested
 * ListBeanX, which has the same paging fields and entry list as HelpCenterClassifyBean. Reaching
 * the results therefore takes getList().getList().
 */
package com.obdenix.uubaoku.module.settingmanger.model;

import java.util.List;

public class HelpSearchDataBean {

    private String SearchKeyWords;
    /**
     * This field is a ListBeanX, not a java.util.List; only its name matches the type name.
     */
    private ListBeanX List;

    public String getSearchKeyWords() {
        return SearchKeyWords;
    }

    public void setSearchKeyWords(String SearchKeyWords) {
        this.SearchKeyWords = SearchKeyWords;
    }

    public ListBeanX getList() {
        return List;
    }

    public void setList(ListBeanX List) {
        this.List = List;
    }

    public static class ListBeanX {

        private int CurrentPageIndex;
        private int PageSize;
        private int TotalCount;
        /**
         * Inside ListBeanX, the name List means this field in expressions and java.util.List in
         * type positions; Java keeps the two apart.
         */
        private List<HelpListBean> List;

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

        public List<HelpListBean> getList() {
            return List;
        }

        public void setList(List<HelpListBean> List) {
            this.List = List;
        }

    }

}
