/*
 * Holds the detail view of a recharge order in two parts. The first is one DetailBean with order
 * facts, amounts and a pay status. The second is a GoodsLit list of GoodsLitBean items, each with
 * an image, texts, two prices, an id and a sale count. The outer class only stores and returns
 * these two parts. Nothing links the goods list to the detail, and neither part is checked for
 * null.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.Date;
import java.util.List;

public class RechargeOderDatilBean {

    private DetailBean Detail;
    /**
     * GoodsLit is null until setGoodsLit is called. getGoodsLit returns this same list object, so
     * edits made through it show up in the bean.
     */
    private List<GoodsLitBean> GoodsLit;
    public DetailBean getDetail() {
        return Detail;
    }

    public void setDetail(DetailBean Detail) {
        this.Detail = Detail;
    }

    public List<GoodsLitBean> getGoodsLit() {
        return GoodsLit;
    }

    public void setGoodsLit(List<GoodsLitBean> GoodsLit) {
        this.GoodsLit = GoodsLit;
    }
     /**
      * As a static nested class, goods items can be built without an outer RechargeOderDatilBean
      * instance.
      */
     public static class GoodsLitBean {

        private String ImageUrl;
        private String GoodsName;
        private String GoodsTitle;
        /**
         * GoodsPrice and MarketPrice are independent doubles. Nothing here requires one to be
         * below the other or computes the difference between them.
         */
        private double GoodsPrice;
        private double MarketPrice;
        private int GoodsId;
        private int GoodsSaleNum;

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

        public int getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(int GoodsSaleNum) {
            this.GoodsSaleNum = GoodsSaleNum;
        }
    }

    public static class DetailBean {
        private String Remark;
        private Date CreateTime;
        private String Mobile;
        /**
         * Amount is a double while FaceValue is a String, so the two cannot be compared without
         * first parsing FaceValue. The bean keeps them unrelated.
         */
        private double Amount;
        private String LogoUrl;
        private String OrderNo;

        /**
         * TransObject's accessors sit above its declaration. Java lets methods use a field
         * declared later in the class, so moving the field declaration changes nothing.
         */
        public String getTransObject() {
            return TransObject;
        }

        public void setTransObject(String transObject) {
            TransObject = transObject;
        }

        private String TransObject;
        /**
         * PayStatus is a plain int code with no meaning attached here. It defaults to 0 until
         * setPayStatus is called.
         */
        private int PayStatus;
        private String FaceValue;

        public int getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(int payStatus) {
            PayStatus = payStatus;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }



        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date createTime) {
            CreateTime = createTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(String faceValue) {
            FaceValue = faceValue;
        }
    }
}
