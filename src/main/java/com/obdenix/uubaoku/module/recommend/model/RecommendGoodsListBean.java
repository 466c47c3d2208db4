/*
 * Holds one page of goods entries. The outer object carries the page position, page size and total
 * count, and its List holds ListBean items, each with a name, id, sales number, image link and
 * member price. The getters and setters only store and return values.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class RecommendGoodsListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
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

        private String GoodsName;
        private String GoodsId;
        /**
         * SaleNum is a string rather than a number, so sorting by sales needs parsing first;
         * compared as text, "9" sorts after "10".
         */
        private String SaleNum;
        private String ImageUrl;
        /**
         * MemberPrice is a double, so the same binary rounding as any double price applies.
         * GoodsId here is a string, while RecommandGoods keeps it as an int.
         */
        private double MemberPrice;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(String SaleNum) {
            this.SaleNum = SaleNum;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }
    }
}
