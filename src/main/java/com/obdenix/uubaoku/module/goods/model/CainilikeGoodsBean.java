/*
 * Extends BaseBean and adds one page of goods: paging counters plus ListBean entries, each with
 * three prices, a sale count, name, title, link, id and image list.
 */
package com.obdenix.uubaoku.module.goods.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class CainilikeGoodsBean extends BaseBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Null until setList is called; the list passed in is stored by reference, not copied.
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
         * The three prices are doubles, which hold binary fractions: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so any sum or difference of these prices carries such rounding
         * until it is rounded for display.
         */
        private double MemberPrice;
        private double BuyPrice;
        private double MarketPrice;
        /**
         * GoodsSaleNum is an int, so it reads 0 when never set and tops out at 2147483647.
         */
        private int GoodsSaleNum;
        private String GoodsName;
        private String GoodsTitle;
        private String Url;
        private int GoodsId;
        /**
         * Images may be null or empty; nothing here guarantees that a first element exists.
         */
        private List<String> Images;

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double BuyPrice) {
            this.BuyPrice = BuyPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public int getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(int GoodsSaleNum) {
            this.GoodsSaleNum = GoodsSaleNum;
        }

        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }
    }
}
