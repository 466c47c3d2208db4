/*
 * A mutable holder of values: three top-level totals, four comparison groups, a list of trend
 * items and a list of analysis items. Each comparison group pairs one summary value with a list of
 * items that carry an Index, a Month and a money or count value. Every accessor reads or writes
 * one field directly, with no validation, copying or derived values. The data is therefore only as
 * consistent as whatever fills it. Unset numbers read back as 0 and unset objects or lists as
 * null, so every nested getter chain needs null checks.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class MonthStatementDataBean {

    /**
     * Stored as a double, so sums of money values carry binary rounding error: 0.1 plus 0.2 gives
     * 0.30000000000000004, so round before showing or comparing.
     */
    private double TotalMoney;
    /**
     * Plain int counts; the setters accept negatives and nothing checks them against the lists
     * below.
     */
    private int TotalNumber;
    private int TotalCustomerNumber;
    /**
     * Each of the four compare groups below is null until set, so readers must check it before
     * calling its getters.
     */
    private SalesAmountCompareBean SalesAmountCompare;
    private SalesCustomerCompareBean SalesCustomerCompare;
    private NewSalesCustomerCompareBean NewSalesCustomerCompare;
    private OldSalesCustomerCompareBean OldSalesCustomerCompare;
    /**
     * The lists are held by reference: the setter keeps the caller's list and the getter hands the
     * same one back, so edits through either side show up in this bean.
     */
    private List<SaleTrendListBean> SaleTrendList;
    /**
     * May be null or empty, and no ordering is imposed on its items.
     */
    private List<SalesCustomerAnalysisBean> SalesCustomerAnalysis;

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public int getTotalNumber() {
        return TotalNumber;
    }

    public void setTotalNumber(int TotalNumber) {
        this.TotalNumber = TotalNumber;
    }

    public int getTotalCustomerNumber() {
        return TotalCustomerNumber;
    }

    public void setTotalCustomerNumber(int TotalCustomerNumber) {
        this.TotalCustomerNumber = TotalCustomerNumber;
    }

    public SalesAmountCompareBean getSalesAmountCompare() {
        return SalesAmountCompare;
    }

    public void setSalesAmountCompare(SalesAmountCompareBean SalesAmountCompare) {
        this.SalesAmountCompare = SalesAmountCompare;
    }

    public SalesCustomerCompareBean getSalesCustomerCompare() {
        return SalesCustomerCompare;
    }

    public void setSalesCustomerCompare(SalesCustomerCompareBean SalesCustomerCompare) {
        this.SalesCustomerCompare = SalesCustomerCompare;
    }

    public NewSalesCustomerCompareBean getNewSalesCustomerCompare() {
        return NewSalesCustomerCompare;
    }

    public void setNewSalesCustomerCompare(NewSalesCustomerCompareBean NewSalesCustomerCompare) {
        this.NewSalesCustomerCompare = NewSalesCustomerCompare;
    }

    public OldSalesCustomerCompareBean getOldSalesCustomerCompare() {
        return OldSalesCustomerCompare;
    }

    public void setOldSalesCustomerCompare(OldSalesCustomerCompareBean OldSalesCustomerCompare) {
        this.OldSalesCustomerCompare = OldSalesCustomerCompare;
    }

    public List<SaleTrendListBean> getSaleTrendList() {
        return SaleTrendList;
    }

    public void setSaleTrendList(List<SaleTrendListBean> SaleTrendList) {
        this.SaleTrendList = SaleTrendList;
    }

    public List<SalesCustomerAnalysisBean> getSalesCustomerAnalysis() {
        return SalesCustomerAnalysis;
    }

    public void setSalesCustomerAnalysis(List<SalesCustomerAnalysisBean> SalesCustomerAnalysis) {
        this.SalesCustomerAnalysis = SalesCustomerAnalysis;
    }

    /**
     * Pairs one money figure, CompareAmount, with a list of per-month items; nothing computes
     * CompareAmount from that list, so the two can disagree when set separately.
     */
    public static class SalesAmountCompareBean {

        private double CompareAmount;
        private List<CompareListBean> CompareList;

        public double getCompareAmount() {
            return CompareAmount;
        }

        public void setCompareAmount(double CompareAmount) {
            this.CompareAmount = CompareAmount;
        }

        public List<CompareListBean> getCompareList() {
            return CompareList;
        }

        public void setCompareList(List<CompareListBean> CompareList) {
            this.CompareList = CompareList;
        }

        /**
         * One item of the money comparison: Index and Month are independent ints with no range
         * check, so Month 13 or a repeated Index is stored as given.
         */
        public static class CompareListBean {

            private int Index;
            private int Month;
            private double TotalMoney;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int month) {
                Month = month;
            }
        }
    }

    /**
     * Same shape as the money group but counts customers as ints; its items use CompareListBeanX.
     */
    public static class SalesCustomerCompareBean {

        private int CompareNum;
        private List<CompareListBeanX> CompareList;

        public int getCompareNum() {
            return CompareNum;
        }

        public void setCompareNum(int CompareNum) {
            this.CompareNum = CompareNum;
        }

        public List<CompareListBeanX> getCompareList() {
            return CompareList;
        }

        public void setCompareList(List<CompareListBeanX> CompareList) {
            this.CompareList = CompareList;
        }

        /**
         * Field for field the same as CompareListBeanXX and CompareListBeanXXX, yet a distinct
         * type; since Java generics are invariant, a List of one cannot be passed to another
         * group's setCompareList without copying into new objects.
         */
        public static class CompareListBeanX {

            private int Index;
            private int Month;
            private int CustomerNum;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getCustomerNum() {
                return CustomerNum;
            }

            public void setCustomerNum(int CustomerNum) {
                this.CustomerNum = CustomerNum;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int month) {
                Month = month;
            }
        }
    }

    /**
     * A second customer-count group with its own item type; CompareNum and the list are set
     * independently of each other.
     */
    public static class NewSalesCustomerCompareBean {

        private int CompareNum;
        private List<CompareListBeanXX> CompareList;

        public int getCompareNum() {
            return CompareNum;
        }

        public void setCompareNum(int CompareNum) {
            this.CompareNum = CompareNum;
        }

        public List<CompareListBeanXX> getCompareList() {
            return CompareList;
        }

        public void setCompareList(List<CompareListBeanXX> CompareList) {
            this.CompareList = CompareList;
        }

        public static class CompareListBeanXX {

            private int Index;
            private int Month;
            private int CustomerNum;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getCustomerNum() {
                return CustomerNum;
            }

            public void setCustomerNum(int CustomerNum) {
                this.CustomerNum = CustomerNum;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int month) {
                Month = month;
            }
        }
    }

    /**
     * A third customer-count group, again independent of its list and of the other groups.
     */
    public static class OldSalesCustomerCompareBean {

        private int CompareNum;
        private List<CompareListBeanXXX> CompareList;

        public int getCompareNum() {
            return CompareNum;
        }

        public void setCompareNum(int CompareNum) {
            this.CompareNum = CompareNum;
        }

        public List<CompareListBeanXXX> getCompareList() {
            return CompareList;
        }

        public void setCompareList(List<CompareListBeanXXX> CompareList) {
            this.CompareList = CompareList;
        }

        public static class CompareListBeanXXX {

            private int Index;
            private int Month;
            private int CustomerNum;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getCustomerNum() {
                return CustomerNum;
            }

            public void setCustomerNum(int CustomerNum) {
                this.CustomerNum = CustomerNum;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int month) {
                Month = month;
            }
        }
    }

    /**
     * One point of the trend list. IsMax is an int, so any value is kept; nothing here makes at
     * most one item carry a nonzero IsMax or checks that it matches the largest TotalMoney.
     */
    public static class SaleTrendListBean {

        private int Index;
        private int IsMax;
        private double TotalMoney;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public int getIsMax() {
            return IsMax;
        }

        public void setIsMax(int IsMax) {
            this.IsMax = IsMax;
        }
    }

    /**
     * One row of the customer analysis. CustomerPercent is an int, so a share such as 33.3 must be
     * rounded or truncated to 33 before it can be stored, and the rows' percents need not add up
     * to 100.
     */
    public static class SalesCustomerAnalysisBean {

        private int CustomerNum;
        private int CustomerPercent;
        /**
         * Read back exactly as set; no set of allowed values is defined in this class.
         */
        private int Type;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getCustomerNum() {
            return CustomerNum;
        }

        public void setCustomerNum(int CustomerNum) {
            this.CustomerNum = CustomerNum;
        }

        public int getCustomerPercent() {
            return CustomerPercent;
        }

        public void setCustomerPercent(int CustomerPercent) {
            this.CustomerPercent = CustomerPercent;
        }
    }
}
