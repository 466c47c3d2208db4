/*
 * Groups one shop's info, a list of its goods, and two coupon rule lists, one of
 * PlatformCouponRuleListBean and one of ShopCouponRuleListBean. The nested ShopInfoBean and
 * GoodsListBean are simple holders for the shop and for each goods entry. All accessors store and
 * return references unchanged, and each list is null until its setter runs.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class CateringGroup {
    private ShopInfoBean ShopInfo;
    private List<GoodsListBean> GoodsList;
    private List<PlatformCouponRuleListBean> PlatformCouponRuleList;
    private List<ShopCouponRuleListBean> ShopCouponRuleList;

    public ShopInfoBean getShopInfo() {
        return ShopInfo;
    }

    public void setShopInfo(ShopInfoBean ShopInfo) {
        this.ShopInfo = ShopInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    public List<PlatformCouponRuleListBean> getPlatformCouponRuleList() {
        return PlatformCouponRuleList;
    }

    public void setPlatformCouponRuleList(List<PlatformCouponRuleListBean> PlatformCouponRuleList) {
        this.PlatformCouponRuleList = PlatformCouponRuleList;
    }

    public List<ShopCouponRuleListBean> getShopCouponRuleList() {
        return ShopCouponRuleList;
    }

    public void setShopCouponRuleList(List<ShopCouponRuleListBean> ShopCouponRuleList) {
        this.ShopCouponRuleList = ShopCouponRuleList;
    }

    /**
     * Distinct from CateringGroupGoodsDetailBean.ShopInfoBean, which has different fields; code
     * that uses both must qualify the name.
     */
    public static class ShopInfoBean {
        private String ShopName;
        private String Icon;
        private String Brand;

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }
    }

    /**
     * Shares its simple name with CateringDianCanOrderSettle.GoodsListBean but is a separate class
     * with different fields, so imports must pick the right outer class.
     */
    public static class GoodsListBean {
        private int TBGID;
        private String GoodsName;
        private String ImageUrl;
        /**
         * TeamBuyType and TeamBuyNum are ints that start at 0; no code here gives their values a
         * meaning.
         */
        private int TeamBuyType;
        /**
         * TeamBuyPrice and OriginalPrice are both stored, but no discount is computed here; a
         * caller wanting it subtracts them, for example 30.0 - 25.5 = 4.5, keeping in mind that
         * double arithmetic is not exact for every value.
         */
        private double TeamBuyPrice;
        private int TeamBuyNum;
        private double OriginalPrice;
        /**
         * SaleNum starts at 0 until setSaleNum runs.
         */
        private int SaleNum;

        public int getTBGID() {
            return TBGID;
        }

        public void setTBGID(int TBGID) {
            this.TBGID = TBGID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }


        public int getTeamBuyType() {
            return TeamBuyType;
        }

        /**
         * From here on the setters assign without "this." because their parameters start in
         * lowercase; a parameter spelled exactly like the field would hide it and need "this.".
         */
        public void setTeamBuyType(int teamBuyType) {
            TeamBuyType = teamBuyType;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double teamBuyPrice) {
            TeamBuyPrice = teamBuyPrice;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int teamBuyNum) {
            TeamBuyNum = teamBuyNum;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public int getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(int saleNum) {
            SaleNum = saleNum;
        }
    }
}
