/*
 * Holds one refund and return record: ids, type and status ints, a money amount, reason and
 * explanation texts, two proof image URLs, express fields, return contact fields and a list of
 * GoodsListBean lines. Everything is set and read through plain accessors, with no validation and
 * no derived value. The nested list is held by reference. Unset ints and doubles read as 0, while
 * unset strings and the list read as null.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.List;

public class TuikaunXiugaiBean {

    private int RefundId;
    /**
     * OrderNO and GoodsID use upper-case endings, unlike OrderNo and GoodsId in the sibling beans,
     * and the accessors follow that spelling (getOrderNO, getGoodsID). Code shared with those
     * beans therefore cannot call the same method names.
     */
    private String OrderNO;
    private int RefundType;
    /**
     * RefundType, Status and IsOutGoods are bare ints with no allowed range checked here.
     * IsOutGoods is an int rather than a boolean, so any value is accepted, not only 0 or 1.
     */
    private int Status;
    private String RefuseReason;
    private double RefundMoney;
    private String RefundReason;
    private String ProofImageUrl;
    private String Explanation;
    private String ExpressName;
    private String ExpressNumber;
    private String ExpressExplanation;
    /**
     * WLProofImageUrl is a second image URL string, separate from ProofImageUrl, and neither one
     * is parsed or checked.
     */
    private String WLProofImageUrl;
    /**
     * ApplyTime is a String here, while the other beans in this package that hold times use Date,
     * so no date parsing happens on set or get.
     */
    private String ApplyTime;
    private int IsOutGoods;
    private int GoodsID;
    private int Skuid;
    /**
     * The three return fields are independent strings, and none is required when the others are
     * set.
     */
    private String ReturnAddress;
    private String ReturnConsignee;
    private String ReturnMobile;
    private List<GoodsListBean> GoodsList;

    public int getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(int goodsID) {
        GoodsID = goodsID;
    }

    public int getSkuid() {
        return Skuid;
    }

    public void setSkuid(int skuid) {
        Skuid = skuid;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public int getRefundId() {
        return RefundId;
    }

    public void setRefundId(int refundId) {
        RefundId = refundId;
    }

    public int getRefundType() {
        return RefundType;
    }

    public void setRefundType(int refundType) {
        RefundType = refundType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRefuseReason() {
        return RefuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        RefuseReason = refuseReason;
    }

    public double getRefundMoney() {
        return RefundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        RefundMoney = refundMoney;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String refundReason) {
        RefundReason = refundReason;
    }

    public String getProofImageUrl() {
        return ProofImageUrl;
    }

    public void setProofImageUrl(String proofImageUrl) {
        ProofImageUrl = proofImageUrl;
    }

    public String getExplanation() {
        return Explanation;
    }

    public void setExplanation(String explanation) {
        Explanation = explanation;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    public String getExpressExplanation() {
        return ExpressExplanation;
    }

    public void setExpressExplanation(String expressExplanation) {
        ExpressExplanation = expressExplanation;
    }

    public String getWLProofImageUrl() {
        return WLProofImageUrl;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setWLProofImageUrl(String WLProofImageUrl) {
        this.WLProofImageUrl = WLProofImageUrl;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String applyTime) {
        ApplyTime = applyTime;
    }

    public int getIsOutGoods() {
        return IsOutGoods;
    }

    public void setIsOutGoods(int isOutGoods) {
        IsOutGoods = isOutGoods;
    }

    public String getReturnAddress() {
        return ReturnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        ReturnAddress = returnAddress;
    }

    public String getReturnConsignee() {
        return ReturnConsignee;
    }

    public void setReturnConsignee(String returnConsignee) {
        ReturnConsignee = returnConsignee;
    }

    public String getReturnMobile() {
        return ReturnMobile;
    }

    public void setReturnMobile(String returnMobile) {
        ReturnMobile = returnMobile;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's contents.
     */
    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        GoodsList = goodsList;
    }

    /**
     * One goods line. StrikePrice and GoodsNum are stored separately and no line total is
     * computed, so a StrikePrice of 9.9 with GoodsNum 3 produces no 29.7 anywhere in this class.
     */
    public static class GoodsListBean {

        private String GoodsName;
        private String SpecName;
        private String ImageUrl;
        private double StrikePrice;
        private int GoodsNum;

        public double getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(double strikePrice) {
            StrikePrice = strikePrice;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            GoodsNum = goodsNum;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String specName) {
            SpecName = specName;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }
    }
}
