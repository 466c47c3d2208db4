/*
 * Holds one stock-keeping unit's details together with its selectable specification groups, as a
 * tree of serializable holders. SKUInfoBean carries the unit's prices, stock, weight, shipping
 * values and three tip values. Each SKUSpecBean names one property and lists its options as
 * SpecListBean entries, each with a selected flag and an enabled flag. Every class only stores and
 * returns values, so nothing checks ranges or keeps the unit and the option flags consistent.
 * Unset fields stay at Java defaults: 0, 0.0, false or null.
 */
package com.obdenix.uubaoku.module.group.model;

import java.io.Serializable;
import java.util.List;

/**
 * This class and all its nested classes implement Serializable without declaring a
 * serialVersionUID, so the runtime derives one from the class shape. Adding, removing or retyping
 * a field therefore makes previously serialized instances unreadable.
 */
public class SpecPuTongBean implements Serializable{

    private SKUInfoBean SKUInfo;
    /**
     * The getter and setter pass this list reference through unchanged, so a caller that mutates
     * the returned list changes this bean's state. It is null until set, and writing the bean
     * works only if the actual List implementation is itself serializable.
     */
    private List<SKUSpecBean> SKUSpec;

    public SKUInfoBean getSKUInfo() {
        return SKUInfo;
    }

    public void setSKUInfo(SKUInfoBean SKUInfo) {
        this.SKUInfo = SKUInfo;
    }

    public List<SKUSpecBean> getSKUSpec() {
        return SKUSpec;
    }

    public void setSKUSpec(List<SKUSpecBean> SKUSpec) {
        this.SKUSpec = SKUSpec;
    }

    public static class SKUInfoBean implements Serializable {

        private int SKUID;
        private String SpecInfo;
        private String ImgUrl;
        private String SpecShowName;
        /**
         * The three prices sit side by side as double, and no relation between them is enforced.
         * Binary floating point can add rounding error to sums of them; for example, 0.1 + 0.2
         * yields 0.30000000000000004.
         */
        private double BuyPrice;
        private double MemberPrice;
        private double MarketPrice;
        private int StockNum;
        private int Weight;
        /**
         * The getter is named isIsFreeShip, so JavaBeans introspection strips the is prefix and
         * decapitalizes the rest, exposing the property as isFreeShip.
         */
        private boolean IsFreeShip;
        private double Postage;
        private int PromotionId;
        /**
         * The three tip fields are typed Object, so any value can be stored in them. Because the
         * enclosing class is Serializable, whatever is set here must also be serializable, or
         * writing the bean throws NotSerializableException.
         */
        private Object NYuanRenXuanTip;
        private Object ManJianTip;
        private Object ManZheTip;

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }

        public String getSpecInfo() {
            return SpecInfo;
        }

        public void setSpecInfo(String SpecInfo) {
            this.SpecInfo = SpecInfo;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getSpecShowName() {
            return SpecShowName;
        }

        public void setSpecShowName(String SpecShowName) {
            this.SpecShowName = SpecShowName;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double BuyPrice) {
            this.BuyPrice = BuyPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getStockNum() {
            return StockNum;
        }

        public void setStockNum(int StockNum) {
            this.StockNum = StockNum;
        }

        public int getWeight() {
            return Weight;
        }

        public void setWeight(int Weight) {
            this.Weight = Weight;
        }

        public boolean isIsFreeShip() {
            return IsFreeShip;
        }

        public void setIsFreeShip(boolean IsFreeShip) {
            this.IsFreeShip = IsFreeShip;
        }

        public double getPostage() {
            return Postage;
        }

        public void setPostage(double Postage) {
            this.Postage = Postage;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public Object getNYuanRenXuanTip() {
            return NYuanRenXuanTip;
        }

        public void setNYuanRenXuanTip(Object NYuanRenXuanTip) {
            this.NYuanRenXuanTip = NYuanRenXuanTip;
        }

        public Object getManJianTip() {
            return ManJianTip;
        }

        public void setManJianTip(Object ManJianTip) {
            this.ManJianTip = ManJianTip;
        }

        public Object getManZheTip() {
            return ManZheTip;
        }

        public void setManZheTip(Object ManZheTip) {
            this.ManZheTip = ManZheTip;
        }
    }

    /**
     * One property group: ProName labels the group and SpecList holds its options, and the same
     * reference and null rules apply as for SKUSpec.
     */
    public static class SKUSpecBean implements Serializable {

        private String ProName;
        private List<SpecListBean> SpecList;

        public String getProName() {
            return ProName;
        }

        public void setProName(String ProName) {
            this.ProName = ProName;
        }

        public List<SpecListBean> getSpecList() {
            return SpecList;
        }

        public void setSpecList(List<SpecListBean> SpecList) {
            this.SpecList = SpecList;
        }

        /**
         * One selectable option. IsSelected and IsEnabled are independent booleans, so nothing
         * here stops an option from being both selected and disabled.
         */
        public static class SpecListBean implements Serializable {

            private int SpecId;
            private String SpecName;
            private int SpecType;
            private String ImgUrl;
            private boolean IsSelected;
            private boolean IsEnabled;

            public int getSpecId() {
                return SpecId;
            }

            public void setSpecId(int SpecId) {
                this.SpecId = SpecId;
            }

            public String getSpecName() {
                return SpecName;
            }

            public void setSpecName(String SpecName) {
                this.SpecName = SpecName;
            }

            public int getSpecType() {
                return SpecType;
            }

            public void setSpecType(int SpecType) {
                this.SpecType = SpecType;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            /**
             * This getter and isIsEnabled follow the same naming pattern as isIsFreeShip, giving
             * the bean properties isSelected and isEnabled.
             */
            public boolean isIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }
        }
    }
}
