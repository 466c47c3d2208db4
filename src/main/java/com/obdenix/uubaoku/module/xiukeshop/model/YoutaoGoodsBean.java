/*
 * Holds one page of goods results. TotalCount, PageSize and CurrentPageIndex describe the paging,
 * and List holds ListBean items, each with an id, title, name, image, link, member price and
 * market price. Values are stored as given and returned unchanged; nothing relates the counters to
 * the list size.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

//友淘商品返回数据的实体类
public class YoutaoGoodsBean {

    /**
     * Counters default to 0 and List to null until set, so a caller must handle a null list as
     * well as an empty one.
     */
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

        /**
         * GoodsId defaults to 0 when never set, so a 0 here cannot be told apart from a missing
         * id.
         */
        private int GoodsId;
        private String GoodsTitle;
        private String ImageUrl;
        private String GoodsName;//商品名称
        private String LinkUrl;//链接地址
        /**
         * Both prices are strings. They can be shown as received, but must be parsed before any
         * comparison or arithmetic, and a value that is not a number would fail parsing.
         */
        private String MemberPrice;//会员价
        private String MarketPrice;//市场价

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            MemberPrice = memberPrice;
        }

        public String getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            MarketPrice = marketPrice;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }
    }

}
