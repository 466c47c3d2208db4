/*
 * Mutable holder pairing a count with a list of goods entries, each entry a plain record of title,
 * name, id, image, two prices and a buy count. TotalCount is set separately from the list, so it
 * can differ from the list's size, for example a count of 45 next to a list of 20 entries.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class MyGoodsBean {

    private int TotalCount;
    /**
     * Held by reference and null until set.
     */
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Not static, so each ListBean keeps a reference to an enclosing MyGoodsBean and must be built
     * as outer.new ListBean(); it cannot be created from a static context without one.
     */
    public class ListBean {

        private String GoodsTitle;

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        private int BuyCount;
        private double MarketPrice;
        private String GoodsName;
        private int GoodsId;
        private String GoodsImage;
        private double GoodsPrice;

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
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

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }
    }
}
