/*
 * Holds two totals, a start time, an id and a list of nested GoodsListBean rows, all set and read
 * without checks. Both totals are stored as given. Nothing here adds up the rows' BuyAmount values
 * or compares them with TotalMoney or RealBuyMoney.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.Date;
import java.util.List;

public class SmartTouListDatilBean {

    private double TotalMoney;
    private double RealBuyMoney;
    /**
     * The getter returns this same mutable Date, so changes a caller makes to it show up here.
     */
    private Date StartTime;
    private String AutoBuyId;

    /**
     * Holds the nested GoodsListBean of this class, not the order.model type of the same simple
     * name.
     */
    private List<GoodsListBean> GoodsList;

    public String getAutoBuyId() {
        return AutoBuyId;
    }

    public void setAutoBuyId(String autoBuyId) {
        AutoBuyId = autoBuyId;
    }


    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public double getRealBuyMoney() {
        return RealBuyMoney;
    }

    public void setRealBuyMoney(double RealBuyMoney) {
        this.RealBuyMoney = RealBuyMoney;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date StartTime) {
        this.StartTime = StartTime;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * One goods row. BuyAmount is stored, not computed, so a Price of 3.5 and a BuyNum of 2 don't
     * set BuyAmount to 7.0 unless the caller sets it.
     */
    public static class GoodsListBean {
        private int GoodsId;
        private String GoodsName;
        private String GoodsImage;
        private double Price;
        private int BuyNum;
        private double BuyAmount;
        private int TeamId;

        public int getPrizeStatus() {
            return PrizeStatus;
        }

        public void setPrizeStatus(int prizeStatus) {
            PrizeStatus = prizeStatus;
        }

        /**
         * An int that defaults to 0. This class gives no meaning to its values.
         */
        private int PrizeStatus;

        public int getTeamId() {
            return TeamId;
        }

        public void setTeamId(int teamId) {
            TeamId = teamId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(int BuyNum) {
            this.BuyNum = BuyNum;
        }

        public double getBuyAmount() {
            return BuyAmount;
        }

        public void setBuyAmount(double BuyAmount) {
            this.BuyAmount = BuyAmount;
        }
    }
}
