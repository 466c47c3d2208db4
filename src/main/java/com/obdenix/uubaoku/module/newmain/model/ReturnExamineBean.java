/*
 * Wraps a single DataBean under data, holding one refund or return record: order number, status
 * and type codes, reasons, proof image addresses, express fields, return address fields, an
 * amount, goods and SKU ids, and GoodsListBean lines. All accessors just store and return values.
 * getData returns null until setData is called, so a caller reading getData().getX() must check
 * for null first.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class ReturnExamineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String OrderNO;
        private String Explanation;
        /**
         * Status, IsOutGoods and RefundType are bare int codes; nothing in this class defines or
         * checks their allowed values, and each reads 0 when unset.
         */
        private int Status;
        private String ExpressName;
        private String ExpressNumber;
        /**
         * ApplyTime is held as a String, not a Date as in other beans here, so any date parsing or
         * formatting happens outside this class.
         */
        private String ApplyTime;
        private int IsOutGoods;
        private int RefundType;
        private String ExpressExplanation;
        private int RefundId;
        private String ProofImageUrl;
        private String RefuseReason;
        private String WLProofImageUrl;
        private String RefundReason;
        /**
         * RefundMoney is a double stored as given; it is not derived from the goods lines, so it
         * need not equal the sum of StrikePrice times GoodsNum.
         */
        private double RefundMoney;
        /**
         * GoodsID and Skuid are single values held beside the GoodsList lines, and nothing links
         * them to a particular line.
         */
        private int GoodsID;
        private int Skuid;
        private String ReturnAddress;
        private String ReturnConsignee;
        private String ReturnMobile;
        private List<GoodsListBean> GoodsList;

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public int getSkuid() {
            return Skuid;
        }

        public void setSkuid(int skuid) {
            // Setters like this one take a lowercase parameter so that the bare assignment reaches
            // the field. If the parameter were renamed to match the field, the line would assign
            // the parameter to itself and the field would keep its old value.
            Skuid = skuid;
        }

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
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

        public void setExpressExplanation(String expressExplanation) {
            ExpressExplanation = expressExplanation;
        }

        public String getWLProofImageUrl() {
            return WLProofImageUrl;
        }

        /**
         * The parameter wLProofImageUrl differs from the field WLProofImageUrl only in its first
         * letter, and that keeps the unqualified assignment aimed at the field.
         */
        public void setWLProofImageUrl(String wLProofImageUrl) {
            WLProofImageUrl = wLProofImageUrl;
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

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * This GoodsListBean is nested inside DataBean, so outside code refers to it as
         * ReturnExamineBean.DataBean.GoodsListBean.
         */
        public static class GoodsListBean {

            private String ImageUrl;
            private String SpecName;
            private int GoodsNum;
            private String GoodsName;
            /**
             * StrikePrice is a per-line double and GoodsNum an int count. The class does not
             * multiply them, so a line with GoodsNum 2 and StrikePrice 15.5 yields no 31.0 total
             * unless a caller computes it.
             */
            private double StrikePrice;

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
}
