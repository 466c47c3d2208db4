/*
 * Carries one refund record as plain mutable data: nineteen string fields and a list of
 * GoodsListBean rows. Each field has a getter and setter that read or write it directly, with no
 * checks or conversion. The nested GoodsListBean is the item type that
 * RefoundDetailItemViewProvider binds, one list row per entry.
 */
package com.obdenix.uubaoku.module.order.item;

import java.util.List;

public class RefoundDetailItem {

    /**
     * Every field starts as null and stays so until its setter runs; no getter substitutes a
     * default.
     */
    private String XiukeId;
    private String GoodsID;
    private String OrderNO;
    private String RefundId;
    /**
     * Codes such as RefundType and Status are kept as text, so any comparison on them is a string
     * comparison.
     */
    private String RefundType;
    private String Status;
    private String RefuseReason;
    /**
     * The refund amount is text here, unlike GoodsListBean.StrikePrice, which is a double.
     */
    private String RefundMoney;
    private String RefundReason;
    private String ProofImageUrl;
    private String Explanation;
    private String ExpressName;
    private String ExpressNumber;
    private String ExpressExplanation;
    private String WLProofImageUrl;
    /**
     * Kept as the text that was set; nothing here parses it as a time.
     */
    private String ApplyTime;
    private String ReturnConsignee;
    private String ReturnMobile;
    private String ReturnAddress;
    /**
     * Null until setGoodsList is called, so code that iterates it must check for null first.
     */
    private List<GoodsListBean> GoodsList;

    public String getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(String xiukeId) {
        XiukeId = xiukeId;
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

    public String getReturnAddress() {
        return ReturnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        ReturnAddress = returnAddress;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    /**
     * The setters from here on assign through this because the parameter shares the field's exact
     * name.
     */
    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public String getRefundId() {
        return RefundId;
    }

    public void setRefundId(String RefundId) {
        this.RefundId = RefundId;
    }

    public String getRefundType() {
        return RefundType;
    }

    public void setRefundType(String RefundType) {
        this.RefundType = RefundType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRefuseReason() {
        return RefuseReason;
    }

    public void setRefuseReason(String RefuseReason) {
        this.RefuseReason = RefuseReason;
    }

    public String getRefundMoney() {
        return RefundMoney;
    }

    public void setRefundMoney(String RefundMoney) {
        this.RefundMoney = RefundMoney;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String RefundReason) {
        this.RefundReason = RefundReason;
    }

    public String getProofImageUrl() {
        return ProofImageUrl;
    }

    public void setProofImageUrl(String ProofImageUrl) {
        this.ProofImageUrl = ProofImageUrl;
    }

    public String getExplanation() {
        return Explanation;
    }

    public void setExplanation(String Explanation) {
        this.Explanation = Explanation;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String ExpressName) {
        this.ExpressName = ExpressName;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String ExpressNumber) {
        this.ExpressNumber = ExpressNumber;
    }

    public String getExpressExplanation() {
        return ExpressExplanation;
    }

    public void setExpressExplanation(String ExpressExplanation) {
        this.ExpressExplanation = ExpressExplanation;
    }

    public String getWLProofImageUrl() {
        return WLProofImageUrl;
    }

    public void setWLProofImageUrl(String WLProofImageUrl) {
        this.WLProofImageUrl = WLProofImageUrl;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * object.
     */
    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    /**
     * Stores the given reference without copying it; null is accepted.
     */
    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * One product line of the refund; RefoundDetailItemViewProvider reads its image URL, name,
     * price and count.
     */
    public static class GoodsListBean {

        /**
         * A null image URL sends the row provider down its clearing branch.
         */
        private String ImageUrl;
        private String SpecName;
        private String GoodsName;
        /**
         * The count is text and is shown after an "X", so "2" becomes "X2".
         */
        private String GoodsNum;
        /**
         * As a primitive it defaults to 0.0 rather than null, and string concatenation prints it
         * in Java's double format, so 25.0 becomes "¥25.0".
         */
        private double StrikePrice;

        public double getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(double strikePrice) {
            StrikePrice = strikePrice;
        }

        public String getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            GoodsNum = goodsNum;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String SpecName) {
            this.SpecName = SpecName;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }
    }
}
