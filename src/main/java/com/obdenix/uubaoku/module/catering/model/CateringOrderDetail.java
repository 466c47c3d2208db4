/*
 * Holds one catering order's details as a mutable bean. Order-level amounts, int status codes and
 * String timestamps sit on the outer class, the delivery block sits in DistributionInfoBean, line
 * items are in GoodsListBean and tags are in TagInfo. Every accessor only stores or returns a
 * field with no checks or derived logic, so each value is exactly what a caller last set. Times
 * are Strings at the order level but java.util.Date in the delivery block, so code that formats or
 * compares them must handle both types.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;
import java.util.List;

public class CateringOrderDetail {

    private String CheckCode;
    private String CreateTime;
    private DistributionInfoBean DistributionInfo;
    /**
     * All amounts are doubles, and the class never relates OrderAmount, TotalAmount,
     * DiscountMoney, LunchboxFee, DeliveryFee or PayonLine to one another, so any total must be
     * worked out and checked by the caller.
     */
    private double OrderAmount;
    private String OrderNO;
    /**
     * Status, type and flag fields are bare ints with no constants here; an unset one reads 0, the
     * same as a stored 0.
     */
    private int OrderStatus;
    private int OrderType;
    private int PayStatus;
    private int PayType;
    private String ShopName;
    private String ShopPhone;
    private double TotalAmount;
    private int XiukeId;
    private int DiningNum;
    private int RefundStatus;
    private int RefundId;
    private String SeatNo;
    private int GoodsNum;
    private int DeliveryType;
    private String QuCanCode;
    private String XiukeIcon;
    private double LunchboxFee;
    private double DeliveryFee;
    private int ShippingStatus;
    private String Remark;
    private int IsComment;
    /**
     * List fields stay null until their setters run, not empty, so readers must null-check before
     * iterating.
     */
    private List<GoodsListBean> GoodsList;
    /**
     * The element type is unspecified: elements come back as Object and need a cast, and only null
     * can be added through this reference.
     */
    private List<?> PromotionList;
    private String Possition;
    private String ShopIcon;
    private double DiscountMoney;
    private String SuccessTime;
    private String CourierPhone;
    private String CourierName;
    private String ActualAriveTIme;
    private String RefuseReason;

    public String getCourierPhone() {
        return CourierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        CourierPhone = courierPhone;
    }

    public void setRefuseReason(String refuseReason) {
        RefuseReason = refuseReason;
    }

    public String getRefuseReason() {
        return RefuseReason;
    }

    /**
     * GoodsNum is stored on its own; nothing here sums BuyNum over GoodsList, so the two can
     * differ.
     */
    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        GoodsNum = goodsNum;
    }

    public String getSuccessTime() {
        return SuccessTime;
    }

    public void setSuccessTime(String successTime) {
        SuccessTime = successTime;
    }

    public String getShopIcon() {
        return ShopIcon;
    }

    public void setShopIcon(String shopIcon) {
        ShopIcon = shopIcon;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    /**
     * 用户点餐支付费用
     */
    private double PayonLine;

    /**
     * PayonLine has two accessor pairs, this one and getPayOnline/setPayOnline. Both pairs read
     * and write the same field, so a value set through either name is seen by both getters.
     */
    public void setPayonLine(double payonLine) {
        PayonLine = payonLine;
    }

    public double getPayonLine() {
        return PayonLine;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    /**
     * This is an int, unlike the double amounts around it, so a fractional value cannot be stored
     * here.
     */
    private int PayYouDian;

    public int getPayYouDian() {
        return PayYouDian;
    }

    public void setPayYouDian(int payYouDian) {
        PayYouDian = payYouDian;
    }

    public String getQuCanCode() {
        return QuCanCode;
    }

    public void setQuCanCode(String quCanCode) {
        QuCanCode = quCanCode;
    }

    /**
     * This reads the same field as getPayonLine; callers may use either spelling.
     */
    public double getPayOnline() {
        return PayonLine;
    }

    public void setPayOnline(double payOnline) {
        PayonLine = payOnline;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        OrderAmount = orderAmount;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        DiscountMoney = discountMoney;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String shopPhone) {
        ShopPhone = shopPhone;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(int xiukeId) {
        XiukeId = xiukeId;
    }


    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public int getRefundId() {
        return RefundId;
    }

    public void setRefundId(int refundId) {
        RefundId = refundId;
    }

    public int getDiningNum() {
        return DiningNum;
    }

    public void setDiningNum(int diningNum) {
        DiningNum = diningNum;
    }

    public String getXiukeIcon() {
        return XiukeIcon;
    }

    public void setXiukeIcon(String xiukeIcon) {
        XiukeIcon = xiukeIcon;
    }

    public double getLunchboxFee() {
        return LunchboxFee;
    }

    public void setLunchboxFee(double lunchboxFee) {
        LunchboxFee = lunchboxFee;
    }

    public double getDeliveryFee() {
        return DeliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        DeliveryFee = deliveryFee;
    }

    public int getShippingStatus() {
        return ShippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        ShippingStatus = shippingStatus;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }

    public String getActualAriveTIme() {
        return ActualAriveTIme;
    }

    public void setActualAriveTIme(String actualAriveTIme) {
        ActualAriveTIme = actualAriveTIme;
    }

    public String getPossition() {
        return Possition;
    }

    public void setPossition(String possition) {
        Possition = possition;
    }

    public String getCourierName() {
        return CourierName;
    }

    public void setCourierName(String courierName) {
        CourierName = courierName;
    }

    public DistributionInfoBean getDistributionInfo() {
        return DistributionInfo;
    }

    /**
     * The nested bean is kept by reference, so later changes to the passed object show through
     * getDistributionInfo.
     */
    public void setDistributionInfo(DistributionInfoBean DistributionInfo) {
        this.DistributionInfo = DistributionInfo;
    }

    public List<?> getPromotionList() {
        return PromotionList;
    }

    public void setPromotionList(List<?> PromotionList) {
        this.PromotionList = PromotionList;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    /**
     * The caller's list object itself is stored with no copy, so adding to it afterwards changes
     * this order's goods.
     */
    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * The field shares its name with the nested class below. In type positions such as
     * List<TagInfo>, Java resolves TagInfo as the class; in expressions, it resolves it as this
     * field.
     */
    private List<TagInfo> TagInfo;

    public List<TagInfo> getTagInfo() {
        return TagInfo;
    }

    public void setTagInfo(List<TagInfo> tagInfo) {
        TagInfo = tagInfo;
    }

    /**
     * Pairs an int ID with a tag name. As a static nested class, it can be created without an
     * enclosing order.
     */
    public static class TagInfo {
        private int ID;
        private String TagName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }
    }

    /**
     * Delivery block of an order. ConsigneeMobile and Mobile are two separate fields with separate
     * accessors, so setting one leaves the other unchanged.
     */
    public static class DistributionInfoBean {

        private String Address;
        private String Consignee;
        private String ConsigneeMobile;
        private String ServiceName;
        private String ServiceTips;

        public String getConsigneeMobile() {
            return ConsigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            ConsigneeMobile = consigneeMobile;
        }

        public String getServiceTips() {
            return ServiceTips;
        }

        public void setServiceTips(String serviceTips) {
            ServiceTips = serviceTips;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String serviceName) {
            ServiceName = serviceName;
        }

        /**
         * Returns the stored Date object itself; since Date is mutable, a caller that changes it
         * changes this bean's value.
         */
        public Date getExpectArriveTime() {
            return ExpectArriveTime;
        }

        public void setExpectArriveTime(Date expectArriveTime) {
            ExpectArriveTime = expectArriveTime;
        }

        /**
         * This is an int flag rather than a boolean, and its value is never checked or limited
         * here.
         */
        public int getIsRightNow() {
            return IsRightNow;
        }

        public void setIsRightNow(int isRightNow) {
            IsRightNow = isRightNow;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows; position
         * has no effect.
         */
        private Date ExpectArriveTime;
        private int IsRightNow;
        private String Mobile;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }

    /**
     * Line item of an order. Its only constructor takes image URL, name, quantity and price, so
     * there is no no-argument constructor, and every other field keeps its default (0, 0.0 or
     * null) until set.
     */
    public static class GoodsListBean {

        /**
         * The explicit 0 equals the int default, so it only makes the starting value visible.
         */
        private int favour = 0;
        private int BuyNum;
        private double DiancanPrice;
        private int GoodsID;
        private String GoodsName;
        private String ImageUrl;
        private int SKUID;
        private String SKUName;
        private double WaimaiPrice;
        private String AttrName;
        /**
         * GoodsPrice is a third price, independent of DiancanPrice and WaimaiPrice, and nothing
         * copies between them.
         */
        private double GoodsPrice;

        /**
         * Example: new GoodsListBean(url, name, 2, 9.5) gives getBuyNum 2 and getGoodsPrice 9.5,
         * while getDiancanPrice and getWaimaiPrice stay 0.0 until set.
         */
        public GoodsListBean(String imageUrl, String goodsName, int buyNum, double goodsPrice) {
            ImageUrl = imageUrl;
            GoodsName = goodsName;
            BuyNum = buyNum;
            GoodsPrice = goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            GoodsPrice = goodsPrice;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public String getAttrName() {
            return AttrName;
        }

        public void setAttrName(String attrName) {
            AttrName = attrName;
        }

        public void setFavour(int favour) {
            this.favour = favour;
        }

        public int getFavour() {
            return favour;
        }

        public int getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(int BuyNum) {
            this.BuyNum = BuyNum;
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

        public String getSKUName() {
            return SKUName;
        }

        public void setSKUName(String SKUName) {
            this.SKUName = SKUName;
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

        public double getWaimaiPrice() {
            return WaimaiPrice;
        }

        public void setWaimaiPrice(double waimaiPrice) {
            WaimaiPrice = waimaiPrice;
        }
    }
}
