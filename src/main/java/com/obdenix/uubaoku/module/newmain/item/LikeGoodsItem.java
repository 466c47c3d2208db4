/*
 * Holds one page of goods as plain beans: TotalCount, PageSize and CurrentPageIndex plus a list of
 * ListBean entries. Each entry has an id, name, sale count, three price strings, a title, a Url
 * and a list of image strings. Getters and setters only store and return values; nothing checks or
 * converts them.
 */
package com.obdenix.uubaoku.module.newmain.item;

import java.util.List;

public class LikeGoodsItem {


    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * getList and setList hand out and store this same object, so the list is shared, not copied.
     */
    private java.util.List<ListBean> List;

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

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }


    public static class ListBean {
        private String GoodsId;
        private String GoodsName;
        private String GoodsSaleNum;
        /**
         * The three prices are separate strings and none is derived from another here. For
         * example, MemberPrice "9.9" and BuyPrice "12" sit side by side unchanged.
         */
        private String MemberPrice;
        private String BuyPrice;
        private String MarketPrice;
        private String GoodsTitle;
        /**
         * Url is stored as given, with no check that it is a valid link.
         */
        private String  Url;

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            MemberPrice = memberPrice;
        }

        public String getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            BuyPrice = buyPrice;
        }

        public String getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        /**
         * Declared among the methods, but it is an ordinary instance field like the others. It
         * stays null if never set.
         */
        private List<String> Images;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(String GoodsSaleNum) {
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
