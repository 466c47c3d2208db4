/*
 * Groups a mobile string, two image strings and three lists of data. HuafeiList entries carry
 * goods and SKU ids with a price and a type code, LiuLiangList is untyped, and GoodsList entries
 * hold names, an image and two prices. Fields are only stored and returned: each list is null
 * until its setter runs, and its getter returns the stored object itself, not a copy.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class RechargeBean {

    private String Mobile;
    private String TeJiaJingXuanImage;
    private String BaoQiangImage;
    private List<HuafeiListBean> HuafeiList;
    /**
     * LiuLiangList is List<?>, so its element type is unchecked. Readers get plain Object values
     * and cannot add anything but null through this reference, while setLiuLiangList accepts a
     * list of any element type.
     */
    private List<?> LiuLiangList;
    private List<GoodsListBean> GoodsList;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getTeJiaJingXuanImage() {
        return TeJiaJingXuanImage;
    }

    public void setTeJiaJingXuanImage(String TeJiaJingXuanImage) {
        this.TeJiaJingXuanImage = TeJiaJingXuanImage;
    }

    public String getBaoQiangImage() {
        return BaoQiangImage;
    }

    public void setBaoQiangImage(String BaoQiangImage) {
        this.BaoQiangImage = BaoQiangImage;
    }

    public List<HuafeiListBean> getHuafeiList() {
        return HuafeiList;
    }

    public void setHuafeiList(List<HuafeiListBean> HuafeiList) {
        this.HuafeiList = HuafeiList;
    }

    public List<?> getLiuLiangList() {
        return LiuLiangList;
    }

    public void setLiuLiangList(List<?> LiuLiangList) {
        this.LiuLiangList = LiuLiangList;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    public static class HuafeiListBean {

        private int GoodsId;
        private int Skuid;
        private String SpecShowName;
        /**
         * price is the only lowercase field in HuafeiListBean; it and the Type number are kept as
         * given, and nothing here maps Type to any meaning.
         */
        private double price;
        private int Type;

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public int getSkuid() {
            return Skuid;
        }

        public void setSkuid(int Skuid) {
            this.Skuid = Skuid;
        }

        public String getSpecShowName() {
            return SpecShowName;
        }

        public void setSpecShowName(String SpecShowName) {
            this.SpecShowName = SpecShowName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }

    /**
     * GoodsListBean shares its simple name with the nested GoodsListBean in ReturnExamineBean, but
     * the two are unrelated types with different fields, so imports must name the right outer
     * class.
     */
    public static class GoodsListBean {

        private String ImageUrl;
        private String GoodsName;
        private String GoodsTitle;
        /**
         * GoodsPrice and MarketPrice are separate doubles and nothing here computes a difference;
         * a drop from MarketPrice 99.0 to GoodsPrice 79.0 has to be worked out by the caller as
         * 20.0.
         */
        private double GoodsPrice;
        private double MarketPrice;
        private int GoodsId;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }
    }
}
