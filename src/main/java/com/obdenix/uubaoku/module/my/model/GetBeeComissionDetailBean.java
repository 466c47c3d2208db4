/*
 * Extends BaseBean with one page of commission settlement records: paging counters and a list of
 * ListBean items. Each item describes one settled order by nick name and face image, the settle
 * time, a level and a type given as strings, and three doubles for ratio, base amount and amount.
 * The class is a plain holder, and its accessors store and return values with no checks.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class GetBeeComissionDetailBean extends BaseBean{

        /**
         * Defaults to 0, as do PageSize and CurrentPageIndex, until the setters are called;
         * nothing here keeps them consistent with the size of the list.
         */
        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        //
        // 摘要:
        //     当前页的数据集合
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
         * Returns the stored reference directly, so null means setList was never called.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Static nested, so items exist without an outer instance; all of its fields are private
         * and reached only through the accessors below.
         */
        public static class ListBean {

            private String OrderNO;
            private String NickName;
            private String FaceImg;
            /**
             * A String, not a Date, so no parsing or time zone handling happens in this class.
             */
            private String SettleTime;
            private String DistributorLevel;
            private String CommissionType;
            /**
             * Ratio, base and amount are stored separately, and this class never multiplies ratio
             * by base, so a caller that wants them consistent must set all three.
             */
            private double CommissonRatio;
            private double BaseCommissionAmount;
            private double CommissonAmount;

            public String getOrderNO() {
                return OrderNO;
            }

            public void setOrderNO(String OrderNO) {
                this.OrderNO = OrderNO;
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

            public String getSettleTime() {
                return SettleTime;
            }

            public void setSettleTime(String SettleTime) {
                this.SettleTime = SettleTime;
            }

            public String getDistributorLevel() {
                return DistributorLevel;
            }

            public void setDistributorLevel(String DistributorLevel) {
                this.DistributorLevel = DistributorLevel;
            }

            public String getCommissionType() {
                return CommissionType;
            }

            public void setCommissionType(String CommissionType) {
                this.CommissionType = CommissionType;
            }

            public double getCommissonRatio() {
                return CommissonRatio;
            }

            public void setCommissonRatio(double CommissonRatio) {
                this.CommissonRatio = CommissonRatio;
            }

            public double getBaseCommissionAmount() {
                return BaseCommissionAmount;
            }

            public void setBaseCommissionAmount(double BaseCommissionAmount) {
                this.BaseCommissionAmount = BaseCommissionAmount;
            }

            public double getCommissonAmount() {
                return CommissonAmount;
            }

            public void setCommissonAmount(double CommissonAmount) {
                this.CommissonAmount = CommissonAmount;
            }
        }

}
