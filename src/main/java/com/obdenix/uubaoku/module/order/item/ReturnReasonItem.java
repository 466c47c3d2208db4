/*
 * Holds one refund request as plain values. It carries order and goods identifiers, the refund
 * type, status and money, the applicant's reason, explanation and proof image URL, an express
 * name, number and explanation, a second image URL field, the apply time, and a list of goods
 * lines. Each field is private and reached only through its getter and setter, which store and
 * return values exactly as given, with no checks or copies. A null or empty value therefore passes
 * through unchanged. The nested GoodsListBean describes one goods line.
 */
package com.obdenix.uubaoku.module.order.item;

import java.util.List;

public class ReturnReasonItem {

    private String GoodsID;
    private String Skuid;
    private String OrderNO;
    private String RefundId;
    private String RefundType;
    /**
     * Status is a free String, and no fixed set of values is enforced here.
     */
    private String Status;
    private String RefuseReason;
    /**
     * RefundMoney is kept as a String, unlike the numeric StrikePrice of the goods lines, so no
     * number format or range is checked.
     */
    private String RefundMoney;
    private String RefundReason;
    /**
     * Stored as the whole string given. Any splitting into separate URLs happens where it is
     * displayed, not in this class.
     */
    private String ProofImageUrl;
    private String Explanation;
    private String ExpressName;
    private String ExpressNumber;
    private String ExpressExplanation;
    private String WLProofImageUrl;
    private String ApplyTime;

    /**
     * Null unless something assigns it. The list is stored and returned by reference, so changes
     * made through getGoodsList are seen by every holder of that list.
     */
    private List<GoodsListBean> GoodsList;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getSkuid() {
        return Skuid;
    }

    public void setSkuid(String Skuid) {
        this.Skuid = Skuid;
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

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * One goods line of the request. It has the same getters that ReturnExamineGoodsItem reads,
     * but that binder is typed on RefoundDetailItem.GoodsListBean, a separate class, so instances
     * of this one cannot be passed to it.
     */
    public static class GoodsListBean {
        private String GoodsName;
        private String SpecName;
        private String ImageUrl;
        /**
         * A primitive, so an unset count reads as 0 and never as null.
         */
        private int GoodsNum;
        /**
         * An unset price reads as 0.0, and nothing here tells it apart from a real zero price.
         */
        private double StrikePrice;

        public double getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(double StrikePrice) {
            this.StrikePrice = StrikePrice;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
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
