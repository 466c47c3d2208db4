/*
 * Describes one good as it appears in a room listing: room id, sort value, goods id and type, and
 * a nested entity with name, price, image, sales and mark data. The Gson @SerializedName
 * annotations let each annotated field read either of two key spellings and always write the first
 * one. GetChoiceListBean.UserLikeBean and GetLiveBean both hold lists of this type, so changes
 * here affect both.
 */
package com.obdenix.uubaoku.module.livestream.model;

import com.google.gson.annotations.SerializedName;

public class GetGoodsInfoByIdsBean {

    private String RoomID;
    private String SortNo;
    private String GoodsID;
    /**
     * Reads "GoodType" or "GoodsType" and writes "GoodType". It is an int, so it is 0 when neither
     * key is present.
     */
    @SerializedName(value = "GoodType", alternate = {"GoodsType"})
    private int GoodType;
    /**
     * Reads "GoodEntity" or "GoodsEntity". If neither is present, the field stays null, so callers
     * must null-check it before reading the price or image.
     */
    @SerializedName(value = "GoodEntity", alternate = {"GoodsEntity"})
    private GoodEntityBean GoodEntity;

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getSortNo() {
        return SortNo;
    }

    public void setSortNo(String SortNo) {
        this.SortNo = SortNo;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public int getGoodType() {
        return GoodType;
    }

    public void setGoodType(int GoodType) {
        this.GoodType = GoodType;
    }

    public GoodEntityBean getGoodEntity() {
        return GoodEntity;
    }

    public void setGoodEntity(GoodEntityBean GoodEntity) {
        this.GoodEntity = GoodEntity;
    }

    public static class GoodEntityBean {

        private String GoodsName;
        /**
         * Fills the price from "MemberPrice" or "DistributionPrice". If a response carries both,
         * Gson keeps the last one processed, so the value depends on the order of the keys.
         */
        @SerializedName(value = "MemberPrice", alternate = {"DistributionPrice"})
        private double MemberPrice;
        @SerializedName(value = "ImgUrl", alternate = {"ImageUrl"})
        private String ImgUrl;
        /**
         * Reads "SellNum" or "SaleNum" into a String, with no numeric check.
         */
        @SerializedName(value = "SellNum", alternate = {"SaleNum"})
        private String SellNum;
        /**
         * An int flag with no annotation, read only from the key "IsMark".
         */
        private int IsMark;
        /**
         * Unlike the other fields, minPrice and maxPrice are lower camel case, so with Gson's
         * default naming they match only the keys "minPrice" and "maxPrice". Nothing here keeps
         * minPrice at or below maxPrice.
         */
        private double minPrice;
        private double maxPrice;

        public double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getIsMark() {
            return IsMark;
        }

        public void setIsMark(int IsMark) {
            this.IsMark = IsMark;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getSellNum() {
            return SellNum;
        }

        public void setSellNum(String SellNum) {
            this.SellNum = SellNum;
        }
    }
}
