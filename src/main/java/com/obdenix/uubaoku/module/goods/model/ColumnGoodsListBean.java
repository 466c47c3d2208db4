/*
 * Extends BaseBean with one page of a goods column: PageIndex and PageSize, a Rows list of goods
 * entries and a TimeList of time slots. RowsBean carries an item id as text, picture and coupon
 * links, prices and commission figures as doubles, and volume and coupon amount as text.
 * TimeListBean pairs a long HourTime with display strings and a selection flag.
 */
package com.obdenix.uubaoku.module.goods.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class ColumnGoodsListBean extends BaseBean{

    private int PageIndex;
    private int PageSize;
    /**
     * Rows and TimeList are separate lists with no link between their entries; both are null until
     * their setters run and are stored by reference.
     */
    private List<RowsBean> Rows;
    private List<TimeListBean> TimeList;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public List<TimeListBean> getTimeList() {
        return TimeList;
    }

    public void setTimeList(List<TimeListBean> TimeList) {
        this.TimeList = TimeList;
    }

    public static class RowsBean {

        /**
         * ItemId is a String, unlike the int ids in other beans of this package, so it compares
         * with equals, not ==.
         */
        private String ItemId;
        private String PictUrl;
        private String Title;
        private String CouponShareUrl;
        /**
         * CommissionRate and PredictCommissionPrice are stored as given; nothing here derives one
         * from the other or from BuyPrice.
         */
        private double CommissionRate;
        private double PredictCommissionPrice;
        private double BuyPrice;
        private double TaoBaoPrice;
        /**
         * Volume and CouponAmount are text while the prices are doubles, so these two need parsing
         * before any arithmetic.
         */
        private String Volume;
        private boolean IsCoupon;
        private String CouponAmount;

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String ItemId) {
            this.ItemId = ItemId;
        }

        public String getPictUrl() {
            return PictUrl;
        }

        public void setPictUrl(String PictUrl) {
            this.PictUrl = PictUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCouponShareUrl() {
            return CouponShareUrl;
        }

        public void setCouponShareUrl(String CouponShareUrl) {
            this.CouponShareUrl = CouponShareUrl;
        }

        public double getCommissionRate() {
            return CommissionRate;
        }

        public void setCommissionRate(double CommissionRate) {
            this.CommissionRate = CommissionRate;
        }

        public double getPredictCommissionPrice() {
            return PredictCommissionPrice;
        }

        public void setPredictCommissionPrice(double PredictCommissionPrice) {
            this.PredictCommissionPrice = PredictCommissionPrice;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double BuyPrice) {
            this.BuyPrice = BuyPrice;
        }

        public double getTaoBaoPrice() {
            return TaoBaoPrice;
        }

        public void setTaoBaoPrice(double TaoBaoPrice) {
            this.TaoBaoPrice = TaoBaoPrice;
        }

        public String getVolume() {
            return Volume;
        }

        public void setVolume(String Volume) {
            this.Volume = Volume;
        }

        /**
         * The accessors are named isCoupon and setCoupon, so under JavaBeans naming the property
         * is coupon, not IsCoupon; the field keeps its own name.
         */
        public boolean isCoupon() {
            return IsCoupon;
        }

        public void setCoupon(boolean IsCoupon) {
            this.IsCoupon = IsCoupon;
        }

        public String getCouponAmount() {
            return CouponAmount;
        }

        public void setCouponAmount(String CouponAmount) {
            this.CouponAmount = CouponAmount;
        }
    }

    public static class TimeListBean {

        /**
         * HourTime is a long, so it holds values past the int range; no unit is fixed here.
         */
        private long HourTime;
        private String TimeString;
        private String StatusText;
        /**
         * Selected starts false and changes only through setSelected; setting it on one slot
         * leaves the others untouched.
         */
        private boolean Selected;

        public long getHourTime() {
            return HourTime;
        }

        public void setHourTime(long HourTime) {
            this.HourTime = HourTime;
        }

        public String getTimeString() {
            return TimeString;
        }

        public void setTimeString(String TimeString) {
            this.TimeString = TimeString;
        }

        public String getStatusText() {
            return StatusText;
        }

        public void setStatusText(String StatusText) {
            this.StatusText = StatusText;
        }

        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean Selected) {
            this.Selected = Selected;
        }
    }
}
