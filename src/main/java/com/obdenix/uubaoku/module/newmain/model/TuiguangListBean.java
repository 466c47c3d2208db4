/*
 * Holds one page of entries. Each entry ties a goods item to a code image link, two text prices, a
 * count, a start and end time, and an apply id. The outer class has only the paging counters and
 * the list; its accessors are in a different order from the other paged types but mean the same.
 * Every method reads or writes one field, and the list and Date setters keep the objects they are
 * given.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class TuiguangListBean {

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

        private String QrCodeUrl;
        private int GoodsId;
        private String GoodsImage;
        private String GoodsName;
        private String SpreadPrice;
        /**
         * Both prices are kept as text, while the count beside them is an int.
         */
        private String CompensationPrice;
        /**
         * Reads 0 until set, which looks the same as an entry with a real count of 0.
         */
        private int SpreadNumber;
        /**
         * StartTime and EndTime are separate mutable Dates. Nothing here checks that the start is
         * not after the end, and either may be null.
         */
        private Date StartTime;
        private Date EndTime;
        /**
         * Kept as text, unlike GoodsId, which is an int, so code comparing the two kinds of id
         * must not mix them.
         */
        private String ApplyId;

        public String getApplyId() {
            return ApplyId;
        }

        public void setApplyId(String applyId) {
            ApplyId = applyId;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String QrCodeUrl) {
            this.QrCodeUrl = QrCodeUrl;
        }

        public String getCompensationPrice() {
            return CompensationPrice;
        }

        public void setCompensationPrice(String CompensationPrice) {
            this.CompensationPrice = CompensationPrice;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getSpreadPrice() {
            return SpreadPrice;
        }

        public void setSpreadPrice(String SpreadPrice) {
            this.SpreadPrice = SpreadPrice;
        }

        public int getSpreadNumber() {
            return SpreadNumber;
        }

        public void setSpreadNumber(int SpreadNumber) {
            this.SpreadNumber = SpreadNumber;
        }

        public Date getStartTime() {
            return StartTime;
        }

        public void setStartTime(Date StartTime) {
            this.StartTime = StartTime;
        }

        public Date getEndTime() {
            return EndTime;
        }

        public void setEndTime(Date EndTime) {
            this.EndTime = EndTime;
        }
    }
}
