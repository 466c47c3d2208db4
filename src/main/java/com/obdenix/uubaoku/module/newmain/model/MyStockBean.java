/*
 * Holds one stock summary record as plain mutable fields, plus four nested holder types: two
 * identical count records and two identical paged lists of title, remark and join-time entries.
 * Nothing is computed. Every getter returns exactly what its matching setter last stored, and
 * unset fields keep Java defaults of 0, 0.0 or null. The nested records and lists stay null until
 * set, so readers must check them before reading into them.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class MyStockBean {

    private int IsGiven;
    private int Stock;
    private int SvipSpreadNum;
    /**
     * Held as text while the other counts are ints, so any arithmetic on it needs a parse, which
     * fails on non-numeric text. An unset value is null, not zero.
     */
    private String RemainSeedNumber;
    private String CertificateNo;
    private int StockRight;
    /**
     * Both percentages are plain doubles, and nothing here keeps them in a range or ties them to
     * each other. Callers cannot assume they add up to any total.
     */
    private double RemainPercent;
    private double GivenPercent;
    /**
     * The four nested fields start as null. Their setters replace them as whole objects and store
     * the reference given without copying it.
     */
    private StockRightSpreadNumBean StockRightSpreadNum;
    private StockSpreadNumBean StockSpreadNum;
    private StockRightSpreadListBean StockRightSpreadList;
    private StockSpreadListBean StockSpreadList;

    public int getIsGiven() {
        return IsGiven;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. on the left.
     * Without it the parameter would be assigned to itself and the field would stay at its
     * default.
     */
    public void setIsGiven(int IsGiven) {
        this.IsGiven = IsGiven;
    }

    public int getSvipSpreadNum() {
        return SvipSpreadNum;
    }

    public void setSvipSpreadNum(int SvipSpreadNum) {
        this.SvipSpreadNum = SvipSpreadNum;
    }

    public String getRemainSeedNumber() {
        return RemainSeedNumber;
    }

    public void setRemainSeedNumber(String RemainSeedNumber) {
        this.RemainSeedNumber = RemainSeedNumber;
    }

    public String getCertificateNo() {
        return CertificateNo;
    }

    public void setCertificateNo(String CertificateNo) {
        this.CertificateNo = CertificateNo;
    }

    public int getStockRight() {
        return StockRight;
    }

    public void setStockRight(int StockRight) {
        this.StockRight = StockRight;
    }

    public double getRemainPercent() {
        return RemainPercent;
    }

    public void setRemainPercent(double RemainPercent) {
        this.RemainPercent = RemainPercent;
    }

    public double getGivenPercent() {
        return GivenPercent;
    }

    public void setGivenPercent(double GivenPercent) {
        this.GivenPercent = GivenPercent;
    }

    public StockRightSpreadNumBean getStockRightSpreadNum() {
        return StockRightSpreadNum;
    }

    public void setStockRightSpreadNum(StockRightSpreadNumBean StockRightSpreadNum) {
        this.StockRightSpreadNum = StockRightSpreadNum;
    }

    public StockSpreadNumBean getStockSpreadNum() {
        return StockSpreadNum;
    }

    public void setStockSpreadNum(StockSpreadNumBean StockSpreadNum) {
        this.StockSpreadNum = StockSpreadNum;
    }

    public StockRightSpreadListBean getStockRightSpreadList() {
        return StockRightSpreadList;
    }

    public void setStockRightSpreadList(StockRightSpreadListBean StockRightSpreadList) {
        this.StockRightSpreadList = StockRightSpreadList;
    }

    public StockSpreadListBean getStockSpreadList() {
        return StockSpreadList;
    }

    public void setStockSpreadList(StockSpreadListBean StockSpreadList) {
        this.StockSpreadList = StockSpreadList;
    }

    public int getStock() {
        return Stock;
    }

    /**
     * The parameter is lowercase here, so the bare field name is enough. Renaming the parameter to
     * Stock would need this. as the other setters use.
     */
    public void setStock(int stock) {
        Stock = stock;
    }

    /**
     * Has the same three int fields as StockSpreadNumBean but is a separate type, so a value of
     * one cannot be passed where the other is expected without copying each field.
     */
    public static class StockRightSpreadNumBean {

        private int Num;
        private int IsGet;
        private int SpreadUserId;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getIsGet() {
            return IsGet;
        }

        public void setIsGet(int IsGet) {
            this.IsGet = IsGet;
        }

        public int getSpreadUserId() {
            return SpreadUserId;
        }

        public void setSpreadUserId(int SpreadUserId) {
            this.SpreadUserId = SpreadUserId;
        }
    }

    public static class StockSpreadNumBean {

        private int Num;
        private int IsGet;
        private int SpreadUserId;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getIsGet() {
            return IsGet;
        }

        public void setIsGet(int IsGet) {
            this.IsGet = IsGet;
        }

        public int getSpreadUserId() {
            return SpreadUserId;
        }

        public void setSpreadUserId(int SpreadUserId) {
            this.SpreadUserId = SpreadUserId;
        }
    }

    /**
     * Page envelope whose TotalCount, PageSize and CurrentPageIndex are stored as given and never
     * checked against List.size(). Nothing here keeps them consistent with the list's length, and
     * the list is null when never set.
     */
    public static class StockRightSpreadListBean {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        /**
         * The field is named List, like the imported type. Java keeps type and variable names
         * apart, so this compiles, but a bare List in an expression inside this class means this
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

        /**
         * Stores the caller's list itself, so later changes to that list show through getList.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Each entry holds three strings. JoinTime is text rather than a date type, so any
         * ordering or date arithmetic must parse it first.
         */
        public static class ListBean {

            private String Title;
            private String Remark;
            private String JoinTime;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getJoinTime() {
                return JoinTime;
            }

            public void setJoinTime(String JoinTime) {
                this.JoinTime = JoinTime;
            }
        }
    }

    /**
     * Mirrors StockRightSpreadListBean field for field, with its own entry type ListBeanX holding
     * the same three strings. A change to one list shape does not carry over to the other.
     */
    public static class StockSpreadListBean {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        private List<ListBeanX> List;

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

        public List<ListBeanX> getList() {
            return List;
        }

        public void setList(List<ListBeanX> List) {
            this.List = List;
        }

        public static class ListBeanX {

            private String Title;
            private String Remark;
            private String JoinTime;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getJoinTime() {
                return JoinTime;
            }

            public void setJoinTime(String JoinTime) {
                this.JoinTime = JoinTime;
            }
        }
    }
}
