/*
 * Holds one page of goods entries. The outer class carries the paging counters CurrentPageIndex,
 * PageSize and TotalCount together with a List of ListBean rows. Each nested ListBean describes
 * one goods item by ID, name, image, prices and apply count. Both classes are plain mutable
 * holders whose accessors read and write fields directly, with no checks and no derived values, so
 * an unset int reads 0 and an unset List or String reads null.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.List;

public class ElseTryGoodsBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The getter returns this same list object rather than a copy, so adding or removing rows
     * through it changes the bean. A bean never given a list returns null, not an empty list.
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

        private int ApplyNum;
        private int FreeID;
        private int GoodsID;
        private String GoodsImage;
        private String GoodsName;
        private double GoodsPrice;
        /**
         * TryPrice is an int while GoodsPrice is a double, so this field cannot hold a fractional
         * try price: a cast such as (int) 9.9 gives 9.
         */
        private int TryPrice;

        public int getFreeID() {return FreeID;}

        public void setFreeID(int freeID) {FreeID = freeID;}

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

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public int getTryPrice() {
            return TryPrice;
        }

        public void setTryPrice(int TryPrice) {
            this.TryPrice = TryPrice;
        }

        public int getApplyNum() {
            return ApplyNum;
        }

        public void setApplyNum(int applyNum) {
            ApplyNum = applyNum;
        }
    }
}
