/*
 * Holds one page of goods entries with the paging counters, and lets each entry carry a selection
 * mark alongside its data. Entries keep ids as ints and both prices as text. The selection flag is
 * the only field with an explicit starting value. The list setter stores the given list, so the
 * page and the caller share it.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class TuiguangBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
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

        private int GoodsID;
        private String GoodsName;
        private String GoodsImage;
        private String GoodsTitle;
        /**
         * SpreadPrice and CompensationPrice are text, not numbers, so any sum or comparison needs
         * them parsed first.
         */
        private String SpreadPrice;

        private String CompensationPrice;

        public String getCompensationPrice() {
            return CompensationPrice;
        }

        public void setCompensationPrice(String compensationPrice) {
            CompensationPrice = compensationPrice;
        }

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getSpreadPrice() {
            return SpreadPrice;
        }

        public void setSpreadPrice(String SpreadPrice) {
            this.SpreadPrice = SpreadPrice;
        }

        /**
         * Starts false for every new entry and changes only through setSelect. Because the mark
         * lives on the entry, it follows the object rather than its position in the list, and it
         * is lost when the list is replaced with new entries.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
