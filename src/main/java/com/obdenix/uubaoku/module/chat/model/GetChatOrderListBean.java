/*
 * Models one page of chat orders. The outer object holds the page index, page size and total count
 * plus a list of orders. Each order holds its address, amount, creation time, status, shipping
 * details and its own list of goods lines. Data runs from page to order to goods, and each level
 * can be reached only through the getters of the level above. Nothing here computes or validates;
 * values are stored exactly as set.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.util.Date;

public class GetChatOrderListBean {

    /**
     * CurrentPageIndex : 0
     * PageSize : 0
     * TotalCount : 0
     */

    private int CurrentPageIndex;
    private int PageSize;
    /**
     * TotalCount is stored separately from List, so a page whose list holds 10 orders can still
     * report a TotalCount of 25.
     */
    private int TotalCount;
    /**
     * The field is named List and typed as java.util.List. It holds the reference passed to
     * setList, not a copy, so edits made through the caller's handle or through getList change the
     * same list. It is null until set.
     */
    private java.util.List<ListBean> List;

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

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        /**
         * OrderNO : string
         * ShippingAddress : string
         * OrderAmount : 0
         * Status : 1
         * StatusName : string
         * ShippingCode : string
         * ShippingName : string
         * GoodsList : [{"GoodsName":"string","GoodsImage":"string","GoodsNum":"string","GoodsPrice":0,"GoodsId":"123"}]
         */

        private String OrderNO;
        private String ShippingAddress;
        /**
         * Stored as a double and left at 0.0 until set; no rounding to cents is applied here.
         */
        private double OrderAmount;
        /**
         * CreateTime is a mutable java.util.Date. getCreateTime hands back the same instance that
         * was set, so changing it through the getter also changes this order's time.
         */
        private Date CreateTime;
        /**
         * Status is a raw int kept beside StatusName. The two are set separately, and nothing
         * keeps them consistent.
         */
        private int Status;
        private String StatusName;
        private String ShippingCode;
        private String ShippingName;
        private java.util.List<GoodsListBean> GoodsList;

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }

        public String getShippingAddress() {
            return ShippingAddress;
        }

        public void setShippingAddress(String ShippingAddress) {
            this.ShippingAddress = ShippingAddress;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getShippingCode() {
            return ShippingCode;
        }

        public void setShippingCode(String ShippingCode) {
            this.ShippingCode = ShippingCode;
        }

        public String getShippingName() {
            return ShippingName;
        }

        public void setShippingName(String ShippingName) {
            this.ShippingName = ShippingName;
        }

        public java.util.List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(java.util.List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        public static class GoodsListBean {
            /**
             * GoodsName : string
             * GoodsImage : string
             * GoodsNum : string
             * GoodsPrice : 0
             * GoodsId : 123
             */

            private String GoodsName;
            private String GoodsImage;
            /**
             * GoodsNum is a String while GoodsPrice is a double, so a quantity has to be parsed
             * before any arithmetic such as price times count.
             */
            private String GoodsNum;
            private double GoodsPrice;
            private String GoodsId;

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String GoodsImage) {
                this.GoodsImage = GoodsImage;
            }

            public String getGoodsNum() {
                return GoodsNum;
            }

            public void setGoodsNum(String GoodsNum) {
                this.GoodsNum = GoodsNum;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double GoodsPrice) {
                this.GoodsPrice = GoodsPrice;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }
        }
    }
}
