/*
 * Holds one page of order entries, with the page index, page size and total count stored beside
 * the List of ListBean. Each ListBean is a flat record of one order: order numbers, type and
 * status codes, shop and goods display fields, money amounts and times. Nothing is derived. Every
 * getter returns what its setter stored, or 0, 0.0 or null by default.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;
import java.util.List;

public class CateringOrder {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Here too the field List coexists with the java.util.List type, since Java resolves type
     * names and variable names separately.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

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

    public static class ListBean {

        /**
         * OrderNO and OrderNo are two distinct fields with their own accessors, getOrderNO and
         * getOrderNo. Setting one leaves the other null, so callers must read whichever one the
         * data actually filled.
         */
        private String OrderNO;
        /**
         * OrderType, OrderStatus, ShippingStatus, PayStatus and RefundStatus are separate int
         * codes. The class gives no meaning to their values and checks no combinations.
         */
        private int OrderType;
        private int OrderStatus;
        private int ShippingStatus;
        private int PayStatus;
        private int RefundStatus;
        /**
         * RefundId defaults to 0, so a 0 here cannot distinguish an unset id from an id of 0.
         */
        private int RefundId;
        /**
         * NoPayCloseTime is a java.util.Date while CreateTime is a String. The setter stores the
         * Date reference itself, so mutating that Date object later also changes what the getter
         * returns.
         */
        private Date NoPayCloseTime;

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        /**
         * GoodsImage, GoodsName, ShopName, ShopImage and ShopIcon are plain strings stored by
         * reference and null until set.
         */
        private String GoodsImage;
        private String CreateTime;
        private String ShopName;
        private String ShopImage;
        private String OrderNo;

        public int getIsComment() {
            return IsComment;
        }

        public void setIsComment(int isComment) {
            IsComment = isComment;
        }

        /**
         * IsComment is an int with no values given meaning here, and it stays 0 until set.
         */
        private int IsComment;
        /**
         * TotalMoney and PayOnline are independent doubles. Neither is computed from the other,
         * and no rounding is applied.
         */
        private double TotalMoney;

        public String getShopIcon() {
            return ShopIcon;
        }

        public void setShopIcon(String shopIcon) {
            ShopIcon = shopIcon;
        }

        private String ShopIcon;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        private String GoodsName;


        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }



        public int getDeliveryType() {
            return DeliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            DeliveryType = deliveryType;
        }

        public double getPayOnline() {
            return PayOnline;
        }

        public void setPayOnline(double payOnline) {
            PayOnline = payOnline;
        }

        private double PayOnline;
        public String getCourierPhone() {
            return CourierPhone;
        }

        public void setCourierPhone(String courierPhone) {
            CourierPhone = courierPhone;
        }

        /**
         * CourierPhone is null until set, so any display of it must handle null.
         */
        private String CourierPhone;
        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getXiukeId() {
            return XiukeId;
        }

        public void setXiukeId(int xiukeId) {
            XiukeId = xiukeId;
        }

        private int UserId;
        private int XiukeId;
        private int DeliveryType;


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

        public int getShippingStatus() {
            return ShippingStatus;
        }

        public void setShippingStatus(int ShippingStatus) {
            this.ShippingStatus = ShippingStatus;
        }

        public int getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(int PayStatus) {
            this.PayStatus = PayStatus;
        }

        public int getRefundStatus() {
            return RefundStatus;
        }

        public void setRefundStatus(int RefundStatus) {
            this.RefundStatus = RefundStatus;
        }

        public int getRefundId() {
            return RefundId;
        }

        public void setRefundId(int RefundId) {
            this.RefundId = RefundId;
        }

        public Date getNoPayCloseTime() {
            return NoPayCloseTime;
        }

        public void setNoPayCloseTime(Date NoPayCloseTime) {
            this.NoPayCloseTime = NoPayCloseTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopImage() {
            return ShopImage;
        }

        public void setShopImage(String ShopImage) {
            this.ShopImage = ShopImage;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }
    }
}
