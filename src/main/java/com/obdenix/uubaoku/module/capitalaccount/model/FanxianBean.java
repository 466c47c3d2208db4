/*
 * Holds one page of list rows sent either under TotalCount and List keys or under Total and
 * DataList keys, using Gson's SerializedName so both spellings are accepted. Row data sits in the
 * nested ListBean, and no method here transforms it.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FanxianBean {

    /**
     * Gson reads this from "TotalCount" or from "Total" and always writes "TotalCount"; if a JSON
     * object has both, the one Gson meets last wins.
     */
    @SerializedName(value = "TotalCount", alternate = "Total")
    private int TotalCount;
    private int PageSize;
    /**
     * JSON without a CurrentPageIndex key leaves this at int's default 0, as happens with the
     * PageSize, Total and DataList shape that BackmoneyWithdrawListBean models.
     */
    private int CurrentPageIndex;
    /**
     * Accepts "List" or "DataList" on input and writes "List"; the field can be named List because
     * Java keeps variable and type names apart, so List in type positions still means
     * java.util.List.
     */
    @SerializedName(value = "List", alternate = "DataList")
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
     * Rows carry both String and Date time fields; no method converts between them or checks any
     * of the int codes.
     */
    public static class ListBean {

        private String ID;
        private String ItemTitle;
        private int TXStatus;
        private String ItemImg;
        private double RebateFee;
        /**
         * Kept as the raw string, unlike FanLiTime, so no date parsing applies to it.
         */
        private String TKCreateTime;
        private String GoodsName;
        private String GoodsImage;
        private String SpecShowName;
        private double FanLiAmount;
        /**
         * An int, not a boolean; the class gives no meaning to its values, and it reads 0 when the
         * key is missing.
         */
        private int IsSettle;
        /**
         * A java.util.Date, so Gson must parse the JSON text with its configured date format; text
         * it cannot parse makes deserialization fail instead of leaving the field null.
         */
        private Date FanLiTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getItemTitle() {
            return ItemTitle;
        }

        public void setItemTitle(String ItemTitle) {
            this.ItemTitle = ItemTitle;
        }

        public int getTXStatus() {
            return TXStatus;
        }

        public void setTXStatus(int TXStatus) {
            this.TXStatus = TXStatus;
        }

        public String getItemImg() {
            return ItemImg;
        }

        public void setItemImg(String ItemImg) {
            this.ItemImg = ItemImg;
        }

        public double getRebateFee() {
            return RebateFee;
        }

        public void setRebateFee(double RebateFee) {
            this.RebateFee = RebateFee;
        }

        public String getTKCreateTime() {
            return TKCreateTime;
        }

        public void setTKCreateTime(String TKCreateTime) {
            this.TKCreateTime = TKCreateTime;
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

        public String getSpecShowName() {
            return SpecShowName;
        }

        public void setSpecShowName(String SpecShowName) {
            this.SpecShowName = SpecShowName;
        }

        public double getFanLiAmount() {
            return FanLiAmount;
        }

        public void setFanLiAmount(double FanLiAmount) {
            this.FanLiAmount = FanLiAmount;
        }

        public Date getFanLiTime() {
            return FanLiTime;
        }

        public void setFanLiTime(Date FanLiTime) {
            this.FanLiTime = FanLiTime;
        }

        public int getIsSettle() {
            return IsSettle;
        }

        public void setIsSettle(int IsSettle) {
            this.IsSettle = IsSettle;
        }

    }
}
