/*
 * Holds one page of refund orders: page counters plus a list of refunds, each with its amounts,
 * status, reason and a list of goods entries. These classes only store values; no getter or setter
 * checks, copies or derives anything, so lists are handed out as the same reference and unset
 * fields read as null or 0. The innermost goods entries are what the row provider renders, using
 * the image URL, name, attribute name and sku id.
 */
package com.obdenix.uubaoku.module.order.item;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class RefoundOrderItem extends BaseBean {

    /**
     * Paging counters are stored as given; nothing here checks that the list size matches PageSize
     * or that CurrentPageIndex lies within TotalCount.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * This stays null until setList is called, so callers that iterate it must handle that case.
     */
    private java.util.List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String RefoundId;
        private String Status;
        private String OrderNO;
        /**
         * Amounts are binary doubles, so values such as 0.1 are not exact; rounding for display or
         * sums is left to callers.
         */
        private double GoodsTotalMoney;
        private double RefundMoney;
        private String OrderType;
        private String RefundReason;

        /**
         * The lower-case type is a separate field from OrderType, and setting one does not change
         * the other.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type ;
        /**
         * RefoundOrderGoodsItemViewProvider binds each element as one row.
         */
        private java.util.List<GoodsListBean> GoodsList;

        public String getRefoundId() {
            return RefoundId;
        }

        public void setRefoundId(String RefoundId) {
            this.RefoundId = RefoundId;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }

        public double getGoodsTotalMoney() {
            return GoodsTotalMoney;
        }

        public void setGoodsTotalMoney(double GoodsTotalMoney) {
            this.GoodsTotalMoney = GoodsTotalMoney;
        }

        public double getRefundMoney() {
            return RefundMoney;
        }

        public void setRefundMoney(double RefundMoney) {
            this.RefundMoney = RefundMoney;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public String getRefundReason() {
            return RefundReason;
        }

        public void setRefundReason(String RefundReason) {
            this.RefundReason = RefundReason;
        }

        public java.util.List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(java.util.List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        public static class GoodsListBean {

            private String GoodsID;
            private String GoodsName;
            /**
             * Handed to Glide as the load source for the row image.
             */
            private String ImageUrl;
            private String GoodsAttrName;
            /**
             * Sent as the skuId extra when a row whose order type is not 16 is tapped.
             */
            private String Skuid;

            public String getGoodsID() {
                return GoodsID;
            }

            public void setGoodsID(String GoodsID) {
                this.GoodsID = GoodsID;
            }

            public String getSkuid() {
                return Skuid;
            }

            /**
             * The parameter is lower-case but writes the Skuid field, so getSkuid returns it.
             */
            public void setSkuid(String skuid) {
                this.Skuid = skuid;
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

            public String getGoodsAttrName() {
                return GoodsAttrName;
            }

            public void setGoodsAttrName(String GoodsAttrName) {
                this.GoodsAttrName = GoodsAttrName;
            }
        }
    }
}
