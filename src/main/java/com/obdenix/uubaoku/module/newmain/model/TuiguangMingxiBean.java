/*
 * Holds one page of entries plus a single text amount for the whole page, next to the usual paging
 * counters. Each entry pairs a numeric amount with a time, a picture, a goods name and a phone
 * number. All methods are single-field accessors, and the list and Date values are stored as the
 * objects passed in.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class TuiguangMingxiBean {

    /**
     * Kept as text at page level, while each entry's CompensationPrice is a double. Nothing here
     * sums the entries into this value.
     */
    private String BuChangAmount;
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<ListBean> List;

    public String getBuChangAmount() {
        return BuChangAmount;
    }

    public void setBuChangAmount(String buChangAmount) {
        BuChangAmount = buChangAmount;
    }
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
         * A double, so amounts such as 0.1 are held only approximately; format them before
         * display.
         */
        private double CompensationPrice;
        private Date CreateTime;
        private String FaceImage;
        private String GoodsName;
        /**
         * Text rather than a number, so any leading zeros or signs survive as given.
         */
        private String Mobile;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getCompensationPrice() {
            return CompensationPrice;
        }

        public void setCompensationPrice(double CompensationPrice) {
            this.CompensationPrice = CompensationPrice;
        }
    }
}
