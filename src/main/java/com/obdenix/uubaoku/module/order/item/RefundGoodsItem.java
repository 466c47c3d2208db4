/*
 * Plain data holder for a refund request's goods summary. It holds the goods and maximum return
 * amounts, the shipping fee, three flags and a list of GoodsListBean lines. Every getter returns
 * its field exactly as set, with no checks or defaults: GoodsList stays null and the numbers stay
 * 0 until their setters run.
 */
package com.obdenix.uubaoku.module.order.item;

import java.util.List;

public class RefundGoodsItem {

    /**
     * Money values are plain doubles, so sums computed from them carry binary rounding; round them
     * when displaying.
     */
    private double GoodsAmount;
    private double MaxReturnAmount;
    private boolean IsCanReturnShippingFee;
    private double ShipFee;
    private boolean IsFull;
    private boolean IsNYuan;
    private List<GoodsListBean> GoodsList;

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double GoodsAmount) {
        this.GoodsAmount = GoodsAmount;
    }

    public double getMaxReturnAmount() {
        return MaxReturnAmount;
    }

    public void setMaxReturnAmount(double MaxReturnAmount) {
        this.MaxReturnAmount = MaxReturnAmount;
    }

    /**
     * The doubled "Is" in the name comes from prefixing the boolean field IsCanReturnShippingFee
     * with "is"; renaming it changes the property name seen by bean-based tools.
     */
    public boolean isIsCanReturnShippingFee() {
        return IsCanReturnShippingFee;
    }

    public void setIsCanReturnShippingFee(boolean IsCanReturnShippingFee) {
        this.IsCanReturnShippingFee = IsCanReturnShippingFee;
    }

    public double getShipFee() {
        return ShipFee;
    }

    public void setShipFee(double ShipFee) {
        this.ShipFee = ShipFee;
    }

    public boolean isIsFull() {
        return IsFull;
    }

    public void setIsFull(boolean IsFull) {
        this.IsFull = IsFull;
    }

    public boolean isIsNYuan() {
        return IsNYuan;
    }

    /**
     * Assigns without "this." because the parameter's lowercase name differs from the field's
     * name, so there is no shadowing.
     */
    public void setIsNYuan(boolean isNYuan) {
        IsNYuan = isNYuan;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * One goods line inside the summary. It holds only values to display and has no identifier
     * field.
     */
    public static class GoodsListBean {

        private double StrikePrice;
        /**
         * The count is a String rather than a number, so callers must parse it before doing any
         * arithmetic on it.
         */
        private String GoodsNum;
        private String ImageUrl;
        private String GoodsTitle;
        private String GoodsName;

        public double getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(double StrikePrice) {
            this.StrikePrice = StrikePrice;
        }

        public String getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(String GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }
    }
}
