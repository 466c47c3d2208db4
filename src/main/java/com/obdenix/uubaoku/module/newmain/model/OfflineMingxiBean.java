/*
 * Holds one page of order entries: paging counters plus a list of entries. Each entry has user
 * data, several money amounts as doubles, flags and counts as ints, and order-number and
 * payment-name text. Nothing is derived. Every amount is stored exactly as set, and no method
 * checks that the amounts agree with each other. Unset doubles and ints read 0 and unset strings
 * and the list read null, so a caller cannot tell an unset amount from a real zero.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class OfflineMingxiBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Named like the imported List type. A bare List in an expression inside this class means this
     * field.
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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        /**
         * UserId is a String here, unlike the int user ids in MyhuafeiBean and NearbyUsersBean, so
         * comparing ids across these beans needs a conversion.
         */
        private String UserId;
        private String NickName;
        private String FaceImg;
        /**
         * Each amount is an independent double. Nothing here computes one from another, so a
         * caller that needs a sum or a difference must work it out itself.
         */
        private double TotalAmount;
        private int YouDian;
        private double HongBaoAmount;
        private double ActualAmount;
        private String PayName;
        /**
         * IsPayed and OrderType are ints with no range check, and they read 0 when never set.
         */
        private int IsPayed;
        private String OrderNo;
        private double DiscountrAmount;
        private double OrderAmount;
        private int OrderType;
        private double TunHuoJin;

        /**
         * Reads a field declared further down. Java lets a method use a field declared later in
         * the class, so where PayOnline sits has no effect on this accessor.
         */
        public double getPayOnline() {
            return PayOnline;
        }

        public void setPayOnline(double payOnline) {
            PayOnline = payOnline;
        }

        /**
         * Although it is declared after its accessors, this field starts at 0.0 before any setter
         * runs, like every other field.
         */
        private double PayOnline;

        public double getTunHuoJin() {
            return TunHuoJin;
        }

        public void setTunHuoJin(double tunHuoJin) {
            TunHuoJin = tunHuoJin;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public int getOrderType() {
            return OrderType;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public int getYouDian() {
            return YouDian;
        }

        public void setYouDian(int YouDian) {
            this.YouDian = YouDian;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public double getDiscountrAmount() {
            return DiscountrAmount;
        }

        public void setDiscountrAmount(double DiscountrAmount) {
            this.DiscountrAmount = DiscountrAmount;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public double getHongBaoAmount() {
            return HongBaoAmount;
        }

        public void setHongBaoAmount(double HongBaoAmount) {
            this.HongBaoAmount = HongBaoAmount;
        }

        public double getActualAmount() {
            return ActualAmount;
        }

        public void setActualAmount(double ActualAmount) {
            this.ActualAmount = ActualAmount;
        }

        public String getPayName() {
            return PayName;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public int getIsPayed() {
            return IsPayed;
        }

        public void setIsPayed(int IsPayed) {
            this.IsPayed = IsPayed;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }


    }
}
