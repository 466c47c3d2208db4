/*
 * Gson model of one page of goods search results: page size, page index, a total count and a list
 * of goods entries. The SerializedName alternates let the same class read responses that name the
 * total, the list, the ID and the sales count differently. Each ListBean holds one goods entry.
 * Its getGoodsImage picks a display image from either the Images list or the ImageUrl string.
 */
package com.obdenix.uubaoku.module.goods.item;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class GoodsSearchItem extends BaseBean {

    /**
     * Read from either the "TotalCount" or the "TotalNum" key, and written back as "TotalCount".
     */
    @SerializedName(value = "TotalCount", alternate = "TotalNum")
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;

    /**
     * Read from "List" or "QueryResults"; it stays null when neither key is present in the JSON.
     */
    @SerializedName(value = "List", alternate = "QueryResults")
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

    /**
     * One goods entry in the result list. Gson fills unannotated fields by their exact names, so
     * renaming a field changes which response key it reads.
     */
    public static class ListBean extends BaseBean {

        private int GoodsFrom;

        private String ImageUrl;
        private double MemberPrice;
        private double BuyPrice;
        private double MarketPrice;
        private String GoodsTitle;
        private String Url;
        private String GoodsName;

        /**
         * Read from "GoodsId" or "ID".
         */
        @SerializedName(value = "GoodsId", alternate = "ID")
        private String GoodsId;


        /**
         * Read from "GoodsSaleNum" or "TotalSaleNum" and kept as a String.
         */
        @SerializedName(value = "GoodsSaleNum", alternate = "TotalSaleNum")
        private String GoodsSaleNum;


        private List<String> Images;

        private String XiukeName; //修客name
        private String XiukeID; //修客ID

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String xiukeName) {
            XiukeName = xiukeName;
        }

        public String getXiukeID() {
            return XiukeID;
        }

        public void setXiukeID(String xiukeID) {
            XiukeID = xiukeID;
        }

        public int getGoodsFrom() {
            return GoodsFrom;
        }

        public void setGoodsFrom(int GoodsFrom) {
            this.GoodsFrom = GoodsFrom;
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


        /**
         * Tries the sources in a fixed order: the Images list first, then ImageUrl. It returns ""
         * when ImageUrl is empty or is an array with no entries.
         */
        public String getGoodsImage() {

            // A non-empty Images list wins even when ImageUrl is also set; for example, Images
            // ["a","b"] gives "a".
            if (Images != null && Images.size() > 0) {
                return Images.get(0);
            }

            String imageUrl = getImageUrl();
            // TextUtils.isEmpty treats both null and "" as empty, so a missing ImageUrl yields "".
            if (TextUtils.isEmpty(imageUrl)) {
                return "";
            }
            // ImageUrl may hold a JSON array of URLs
            if (imageUrl.contains("[") && imageUrl.contains("]")) {
                Gson gson = new Gson();
                List<String> urls = gson.fromJson(imageUrl, new TypeToken<List<String>>() {
                }.getType());
                return urls == null || urls.isEmpty() ? "" : urls.get(0);
            }

            // A string without both brackets is taken as a single URL and returned unchanged.
            return imageUrl;

        }


    }
}
