/*
 * Holds one page of trial application rows. The outer class keeps the paging counters and a List
 * of ListBean rows. Each row carries apply and trial IDs, original and current price, apply and
 * goods counts, link and image URLs, dates, invite progress and status codes. Every accessor is a
 * direct field read or write with no checks. Field types differ from similar rows elsewhere in the
 * package, such as FreeId and ApplyNum as Strings, so values moved between beans need conversion.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.Date;
import java.util.List;

public class MyProbationBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;

    /**
     * The list is handed out by reference, so changes made through getList show up in this bean.
     * It is null until set.
     */
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        CurrentPageIndex = currentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String ApplyId;
        private double OriginalPrice;
        private String FreeId;
        /**
         * ApplyNum and GoodsNum are Strings, so comparing them needs both parsed first. As text,
         * "9" sorts after "10".
         */
        private String ApplyNum;
        private String GoodsNum;
        private Date EndDate;
        private String LinkUrl;
        private String ImgUrl;
        private String GoodsName;
        private double Price;
        /**
         * NeedInvited and SuccessInvited are separate ints with no relation enforced here, so
         * SuccessInvited can exceed NeedInvited. The remaining count, for example 5 minus 3 giving
         * 2, is not computed in this class.
         */
        private int NeedInvited;
        private int SuccessInvited;
        /**
         * AppDate and EndDate are mutable Date objects returned by reference, and they stay null
         * when unset.
         */
        private Date AppDate;
        /**
         * AppStatu and AppType are raw int codes copied through unchanged. This class defines no
         * constants for them.
         */
        private int AppStatu;
        private int AppType;

        public String getApplyId() {return ApplyId;}

        public void setApplyId(String applyId) {ApplyId = applyId;}

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getFreeId() {
            return FreeId;
        }

        public void setFreeId(String FreeId) {
            this.FreeId = FreeId;
        }

        public String getApplyNum() {
            return ApplyNum;
        }

        public void setApplyNum(String ApplyNum) {
            this.ApplyNum = ApplyNum;
        }

        public String getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(String GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public Date getEndDate() {
            return EndDate;
        }

        public void setEndDate(Date EndDate) {
            this.EndDate = EndDate;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getNeedInvited() {
            return NeedInvited;
        }

        public void setNeedInvited(int NeedInvited) {
            this.NeedInvited = NeedInvited;
        }

        public int getSuccessInvited() {
            return SuccessInvited;
        }

        public void setSuccessInvited(int SuccessInvited) {
            this.SuccessInvited = SuccessInvited;
        }

        public Date getAppDate() {
            return AppDate;
        }

        public void setAppDate(Date AppDate) {
            this.AppDate = AppDate;
        }

        public int getAppStatu() {
            return AppStatu;
        }

        public void setAppStatu(int AppStatu) {
            this.AppStatu = AppStatu;
        }

        public int getAppType() {
            return AppType;
        }

        public void setAppType(int AppType) {
            this.AppType = AppType;
        }
    }
}
