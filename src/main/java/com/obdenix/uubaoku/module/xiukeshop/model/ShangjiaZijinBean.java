/*
 * Holds one page of rows for ShopZijinFragment: page fields, a TotalCount and a List of ListBean
 * rows. The fragment appends getList to its adapter list and stops paging once its row count
 * reaches getTotalCount, or when getList is null or empty. Accessors are plain get/set pairs with
 * no checks, so List stays null until set and an unset TotalCount reads 0.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

public class ShangjiaZijinBean {

    /**
     * CurrentPageIndex and PageSize are stored here, but the fragment keeps its own page counter
     * and does not use them to pick the next page.
     */
    private int CurrentPageIndex;
    private int PageSize;
    /**
     * With a TotalCount of 0, the fragment's check list.size() >= 0 always holds, so paging stops
     * after the first response.
     */
    private int TotalCount;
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

    /**
     * The list is stored as given, not copied. The fragment copies its elements into its own list
     * with addAll, so changes to this list after that are not seen by the adapter.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One row of the page. Counts are ints and fees are doubles, so an unset row reads 0 and 0.0.
     */
    public static class ListBean {

        /**
         * Each group of Count, TotalFee and UnitFee (BaoMing, Click, FirstShare) is three separate
         * values. Nothing here checks that TotalFee equals Count times UnitFee; for example, Count
         * 3 with UnitFee 0.5 and TotalFee 2.0 is stored as given.
         */
        private int BaoMingCount;
        private double BaoMingTotalFee;
        private double BaoMingUnitFee;
        private int ClickCount;
        private double ClickTotalFee;
        private double ClickUnitFee;
        /**
         * ConsumeTotalFee is stored on its own and is not computed from the three TotalFee fields.
         */
        private double ConsumeTotalFee;
        /**
         * CreateTime is kept as text, unlike the Date fields in other beans of this package, so it
         * is never parsed or checked.
         */
        private String CreateTime;
        private int FirstShareCount;
        private double FirstShareTotalFee;
        private double FirstShareUnitFee;

        public int getBaoMingCount() {
            return BaoMingCount;
        }

        public void setBaoMingCount(int BaoMingCount) {
            this.BaoMingCount = BaoMingCount;
        }

        public double getBaoMingTotalFee() {
            return BaoMingTotalFee;
        }

        public void setBaoMingTotalFee(double BaoMingTotalFee) {
            this.BaoMingTotalFee = BaoMingTotalFee;
        }

        public double getBaoMingUnitFee() {
            return BaoMingUnitFee;
        }

        public void setBaoMingUnitFee(double BaoMingUnitFee) {
            this.BaoMingUnitFee = BaoMingUnitFee;
        }

        public int getClickCount() {
            return ClickCount;
        }

        public void setClickCount(int ClickCount) {
            this.ClickCount = ClickCount;
        }

        public double getClickTotalFee() {
            return ClickTotalFee;
        }

        public void setClickTotalFee(double ClickTotalFee) {
            this.ClickTotalFee = ClickTotalFee;
        }

        public double getClickUnitFee() {
            return ClickUnitFee;
        }

        public void setClickUnitFee(double ClickUnitFee) {
            this.ClickUnitFee = ClickUnitFee;
        }

        public double getConsumeTotalFee() {
            return ConsumeTotalFee;
        }

        public void setConsumeTotalFee(double ConsumeTotalFee) {
            this.ConsumeTotalFee = ConsumeTotalFee;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getFirstShareCount() {
            return FirstShareCount;
        }

        public void setFirstShareCount(int FirstShareCount) {
            this.FirstShareCount = FirstShareCount;
        }

        public double getFirstShareTotalFee() {
            return FirstShareTotalFee;
        }

        public void setFirstShareTotalFee(double FirstShareTotalFee) {
            this.FirstShareTotalFee = FirstShareTotalFee;
        }

        public double getFirstShareUnitFee() {
            return FirstShareUnitFee;
        }

        public void setFirstShareUnitFee(double FirstShareUnitFee) {
            this.FirstShareUnitFee = FirstShareUnitFee;
        }
    }
}
