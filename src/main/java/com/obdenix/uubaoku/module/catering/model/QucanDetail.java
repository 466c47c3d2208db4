/*
 * Holds the details of one order as a flat set of fields. These cover the shop and branch names,
 * the order number, status and type codes, payment type and time, several money amounts, user
 * contact fields, a QucanCode with its use time, and a list of OrderGoodsListBean line items.
 * Unlike several classes in this package, it is neither Serializable nor Parcelable. It has no
 * logic: every accessor reads or writes its field directly.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;
import java.util.List;

public class QucanDetail {

    private String ShopTel;
    private String PrintNO;
    /**
     * ShopName and BranchShopName start as empty strings, so their getters return non-null values
     * until a setter stores null. Every other String field starts as null.
     */
    private String ShopName = "";
    private String BranchShopName = "";
    private String OrderNO;
    /**
     * OrderType, OrderStatus and PayType are bare int codes; this class neither checks them nor
     * defines their values.
     */
    private int OrderType;
    private int OrderStatus;
    private int GoodNum;
    private int PayType;
    /**
     * Date fields are java.util.Date, which is mutable, and the getters return the stored object
     * itself, so a caller that changes the returned Date changes this order's value too.
     */
    private Date PayTime;
    /**
     * OrderAmount, DiscountMoney, CouponAmount and TotalAmount are each stored on their own;
     * nothing here derives TotalAmount from the others or checks that they add up.
     */
    private double OrderAmount;
    private double DiscountMoney;
    private String Mobile;
    private String NickName;
    private String Remark;
    private String QucanCode;
    private Date QucanNOUseTime;
    /**
     * An int rather than a boolean, so any value is accepted.
     */
    private int IsAuthority;
    private double CouponAmount;
    private int YouDian;
    private String XiukeXiuChangMa;
    /**
     * 注意这里是总金额
     */
    private double TotalAmount;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getBranchShopName() {
        return BranchShopName;
    }

    public void setBranchShopName(String BranchShopName) {
        this.BranchShopName = BranchShopName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getGoodNum() {
        return GoodNum;
    }

    public void setGoodNum(int GoodNum) {
        this.GoodNum = GoodNum;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public Date getPayTime() {
        return PayTime;
    }

    public void setPayTime(Date PayTime) {
        this.PayTime = PayTime;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getQucanCode() {
        return QucanCode;
    }

    public void setQucanCode(String QucanCode) {
        this.QucanCode = QucanCode;
    }

    public Date getQucanNOUseTime() {
        return QucanNOUseTime;
    }

    public void setQucanNOUseTime(Date QucanNOUseTime) {
        this.QucanNOUseTime = QucanNOUseTime;
    }

    public int getIsAuthority() {
        return IsAuthority;
    }

    public void setIsAuthority(int IsAuthority) {
        this.IsAuthority = IsAuthority;
    }

    public double getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(double CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int YouDian) {
        this.YouDian = YouDian;
    }

    public String getXiukeXiuChangMa() {
        return XiukeXiuChangMa;
    }

    public void setXiukeXiuChangMa(String XiukeXiuChangMa) {
        this.XiukeXiuChangMa = XiukeXiuChangMa;
    }

    public String getPrintNO() {
        return PrintNO;
    }

    public void setPrintNO(String PrintNO) {
        this.PrintNO = PrintNO;
    }

    public String getShopTel() {
        return ShopTel;
    }

    public void setShopTel(String ShopTel) {
        this.ShopTel = ShopTel;
    }

    /**
     * Null until set, so callers that iterate it must check for null first. The getter returns the
     * stored list itself, so edits to that list change this object.
     */
    private List<OrderGoodsListBean> OrderGoodsList;

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
        this.OrderGoodsList = OrderGoodsList;
    }

    /**
     * One line item of the order: goods and SKU ids, names, attribute text, a quantity, a unit
     * DiancanPrice and an image URL.
     */
    public static class OrderGoodsListBean {
        private int SKUID;
        private int GoodsID;
        private String GoodsName;
        private String SKUName;
        private String AttrName;
        /**
         * Quantity and DiancanPrice are kept apart, so any line total is left to the caller; for
         * example, 2 items at 12.5 give 25.0.
         */
        private int GoodsNum;
        private double DiancanPrice;
        private String ImageUrl;

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            GoodsNum = goodsNum;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getSKUName() {
            return SKUName;
        }

        public void setSKUName(String SKUName) {
            this.SKUName = SKUName;
        }

        public String getAttrName() {
            return AttrName;
        }

        public void setAttrName(String AttrName) {
            this.AttrName = AttrName;
        }

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public double getDiancanPrice() {
            return DiancanPrice;
        }

        public void setDiancanPrice(double DiancanPrice) {
            this.DiancanPrice = DiancanPrice;
        }

    }
}
