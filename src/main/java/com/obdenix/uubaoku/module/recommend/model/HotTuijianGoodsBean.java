/*
 * Holds one page of goods read with Gson. SerializedName annotations let four fields, TotalCount,
 * List, GoodsId and GoodsSaleNum, be filled from either of two JSON keys. The remaining fields
 * match their keys only by exact, case-sensitive field name under Gson's default naming.
 */
package com.obdenix.uubaoku.module.recommend.model;

import com.google.gson.annotations.SerializedName;
import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class HotTuijianGoodsBean extends BaseBean {

    private int CurrentPageIndex;
    private int PageSize;
    /**
     * Reads "TotalCount" or "TotalNum", but Gson writes only "TotalCount". If the input holds both
     * keys, the one parsed last wins. Because value equals the field name, renaming the Java field
     * leaves the JSON key unchanged.
     */
    @SerializedName(value = "TotalCount",alternate ={"TotalNum"})
    private int TotalCount;
    /**
     * Reads "List" or "QueryResults"; if neither key is present, the field stays null rather than
     * empty, so callers must check it before iterating.
     */
    @SerializedName(value = "List",alternate ={"QueryResults"})
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        CurrentPageIndex = currentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        /**
         * MemberPrice and MarketPrice are Strings while BuyPrice is a double. Comparing them means
         * parsing the strings first, for example "12.50" to 12.5, and handling null or non-numeric
         * text.
         */
        private String MemberPrice;
        /**
         * Reads "GoodsId" or "ID" into an int. Gson also accepts a numeric string such as "42"
         * here, but text that is not a number fails the whole parse.
         */
        @SerializedName(value = "GoodsId",alternate ={"ID"})
        private int GoodsId;
        private String MarketPrice;
        private String GoodsTitle;
        private double BuyPrice;
        private String Url;
        private String GoodsName;
        private List<String> Images;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        /**
         * A single ImageUrl kept beside the Images list; the two are filled independently, and
         * either may be null.
         */
        private String ImageUrl;
        /**
         * Reads "GoodsSaleNum" or "TotalSaleNum"; a missing key leaves 0, which looks the same as
         * a real count of zero.
         */
        @SerializedName(value = "GoodsSaleNum",alternate ={"TotalSaleNum"})
        private int GoodsSaleNum;

        private int GoodsFrom;

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            MemberPrice = memberPrice;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double buyPrice) {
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

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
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

        public String getXiukeID() {
            return XiukeID;
        }

        public void setXiukeID(String xiukeID) {
            XiukeID = xiukeID;
        }

        private String XiukeID;

        public int getGoodsFrom() {
            return GoodsFrom;
        }

        public void setGoodsFrom(int goodsFrom) {
            GoodsFrom = goodsFrom;
        }
    }
}
