/*
 * A paged order list as a data holder: paging counters plus a list of order rows. Each row
 * (ListBean) carries shop, status, payment and amount fields and its own list of goods lines
 * (OrderGoodsBean). No method here computes or checks anything. Every getter returns the stored
 * value or reference, and every setter overwrites it, so the objects act only as plain containers
 * that other code fills and reads.
 */
package com.obdenix.uubaoku.module.order.item;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.Date;
import java.util.List;

/**
 * 订单列表对象
 */

public class OrderListItem extends BaseBean {

    /**
     * The three paging counters are plain ints that start at 0 and change only through their
     * setters. Nothing here checks that CurrentPageIndex fits the range that TotalCount and
     * PageSize imply, or says whether the index counts from 0 or from 1.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * This field shares its name with java.util.List. Java keeps type names and variable names in
     * separate namespaces, so the declaration compiles, but inside this class a bare List used as
     * a value means this field.
     */
    private List<ListBean> List;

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

    /**
     * This returns null until setList has been called, so callers that iterate must handle that
     * case.
     */
    public List<ListBean> getList() {
        return List;
    }

    /**
     * This stores the caller's list object itself, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested class, so it can be created without an OrderListItem. The status, type and
     * comment flags are all kept as Strings, so comparing them with numeric codes needs a parse
     * first.
     */
    public static class ListBean {

        private String IsComment;
        private String OrderNO;
        private String XiukeId;
        private String ShopIcon;
        private String ShopName;
        private String PromotionID;
        private String OrderType;
        private String OrderStatus;
        private String PayStatus;
        private String ShippingStatus;
        /**
         * The shipping fee is a String, while OrderAmount is a double and PayOnLine a float, so
         * adding them together needs a conversion first.
         */
        private String ShippingFee;
        private double OrderAmount;
        /**
         * A float keeps about 7 significant digits. When it is mixed with the double OrderAmount,
         * it widens with its float rounding still in it; for example, 0.1f becomes
         * 0.10000000149011612 as a double.
         */
        private float PayOnLine;
        private String PayTime;
        /**
         * This is null until setOrderGoods is called; the setter keeps the given list reference
         * rather than a copy.
         */
        private List<OrderGoodsBean> OrderGoods;

        public String getXiukeId() {
            return XiukeId;
        }

        /**
         * This setter and the others with lower-case parameters assign the field without this. The
         * setters whose parameter is spelled exactly like the field must use this., because that
         * parameter shadows the field. Renaming a parameter to match its field without adding
         * this. would make the assignment a no-op.
         */
        public void setXiukeId(String xiukeId) {
            XiukeId = xiukeId;
        }

        public String getShopIcon() {
            return ShopIcon;
        }

        public void setShopIcon(String shopIcon) {
            ShopIcon = shopIcon;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getPromotionID() {
            return PromotionID;
        }

        public void setPromotionID(String promotionID) {
            PromotionID = promotionID;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String orderType) {
            OrderType = orderType;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            OrderStatus = orderStatus;
        }

        public String getPayStatus() {
            return PayStatus;
        }

        public void setPayStatus(String payStatus) {
            PayStatus = payStatus;
        }

        public String getShippingStatus() {
            return ShippingStatus;
        }

        public void setShippingStatus(String shippingStatus) {
            ShippingStatus = shippingStatus;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String isComment) {
            IsComment = isComment;
        }

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }

        public String getShippingFee() {
            return ShippingFee;
        }

        public void setShippingFee(String shippingFee) {
            ShippingFee = shippingFee;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public float getPayOnLine() {
            return PayOnLine;
        }

        public void setPayOnLine(float PayOnLine) {
            this.PayOnLine = PayOnLine;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return OrderGoods;
        }

        public void setOrderGoods(List<OrderGoodsBean> OrderGoods) {
            this.OrderGoods = OrderGoods;
        }

        /**
         * One goods line within an order row. The four price fields are stored side by side and
         * none is derived from another, so which one a screen shows is decided entirely by the
         * code that reads them.
         */
        public static class OrderGoodsBean {

            private int GoodsId;
            private String GoodsName;
            private String GoodsCode;
            /**
             * SKUID, Status and RefundId are ints and default to 0, so a 0 read back cannot be
             * told apart from a value that was never set.
             */
            private int SKUID;
            private String GoodsAttrName;
            private double MemberPrice;
            private double MarketPrice;
            private double OriginalPrice;
            private double StrikePrice;
            private int GoodsNum;
            private String ImgUrl;
            private int Status;
            private int RefundId;
            /**
             * java.util.Date is mutable, and the getter and setter pass the same object through.
             * Changing the returned Date also changes this bean's expiry time.
             */
            private Date ExpireTime;

            public Date getExpireTime() {
                return ExpireTime;
            }

            public void setExpireTime(Date expireTime) {
                ExpireTime = expireTime;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getGoodsCode() {
                return GoodsCode;
            }

            public void setGoodsCode(String GoodsCode) {
                this.GoodsCode = GoodsCode;
            }

            public int getSKUID() {
                return SKUID;
            }

            public void setSKUID(int SKUID) {
                this.SKUID = SKUID;
            }

            public String getGoodsAttrName() {
                return GoodsAttrName;
            }

            public void setGoodsAttrName(String GoodsAttrName) {
                this.GoodsAttrName = GoodsAttrName;
            }

            public double getMemberPrice() {
                return MemberPrice;
            }

            public void setMemberPrice(double MemberPrice) {
                this.MemberPrice = MemberPrice;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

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

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getRefundId() {
                return RefundId;
            }

            public void setRefundId(int RefundId) {
                this.RefundId = RefundId;
            }
        }
    }
}
