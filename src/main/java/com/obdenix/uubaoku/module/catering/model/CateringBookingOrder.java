/*
 * Holds one page of booking orders: the page index, the page size, the total count and the entries
 * for that page. ListBean describes one entry with a shop id, icon, name and address, a dining
 * count, an order id, a booking time and a status code. Neither class computes anything. The
 * paging figures are stored as given, and nothing ties the list length to PageSize or TotalCount.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class CateringBookingOrder {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The field named List does not clash with the java.util.List type, because Java decides from
     * context whether a simple name is a type or a variable; it is null until setList runs.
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

    /**
     * Ids here are ints (XiukeID, OrderId), whereas CateringBookingOrderDetail keeps XiukeId as a
     * String, so moving a value between them needs an explicit conversion.
     */
    public static class ListBean {

        private int XiukeID;
        private String XiukeIcon;
        private String XiuKeName;
        private String XiukeAddress;
        private int DiningNum;
        private int OrderId;
        /**
         * A String here, unlike the Date used for BookingTime in CateringBookingOrderDetail.
         */
        private String BookingTime;
        /**
         * An int code, stored without any range check.
         */
        private int Status;

        public int getXiukeID() {
            return XiukeID;
        }

        public void setXiukeID(int XiukeID) {
            this.XiukeID = XiukeID;
        }

        public String getXiukeIcon() {
            return XiukeIcon;
        }

        public void setXiukeIcon(String XiukeIcon) {
            this.XiukeIcon = XiukeIcon;
        }

        public String getXiuKeName() {
            return XiuKeName;
        }

        public void setXiuKeName(String XiuKeName) {
            this.XiuKeName = XiuKeName;
        }

        public String getXiukeAddress() {
            return XiukeAddress;
        }

        public void setXiukeAddress(String XiukeAddress) {
            this.XiukeAddress = XiukeAddress;
        }

        public int getDiningNum() {
            return DiningNum;
        }

        public void setDiningNum(int DiningNum) {
            this.DiningNum = DiningNum;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getBookingTime() {
            return BookingTime;
        }

        public void setBookingTime(String BookingTime) {
            this.BookingTime = BookingTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
