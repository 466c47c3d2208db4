/*
 * Holds one page of recommended goods: paging counts plus a list of ListBean goods entries. Gson's
 * SerializedName marks the only field whose key is mapped explicitly. The rest are getters and
 * setters that store and return values unchanged.
 */
package com.obdenix.uubaoku.module.newmain.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRecommendGoodsItem {


    /**
     * The paging numbers are kept as received; nothing here relates them to the size of List.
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
        private String GoodsId;
        private String GoodsName;
        /**
         * Gson fills this field from either the GoodsSaleNum or the SaleNum key, so both response
         * shapes land in one place. It writes the field back under GoodsSaleNum.
         */
        @SerializedName(value = "GoodsSaleNum", alternate = "SaleNum")
        private String GoodsSaleNum;
        private String ImageUrl;
        private String MemberPrice;
        private int StockNum;
        /**
         * A boxed Boolean starting at false. Since ListBean has a no-arg constructor, Gson keeps
         * that false when the key is absent. setSelect(null) leaves it null, and getSelect returns
         * that null as is.
         */
        private Boolean isSelect = false;

        public int getStockNum() {
            return StockNum;
        }

        public void setStockNum(int stockNum) {
            StockNum = stockNum;
        }

        public Boolean getSelect() {
            return isSelect;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            MemberPrice = memberPrice;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(String GoodsSaleNum) {
            this.GoodsSaleNum = GoodsSaleNum;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
