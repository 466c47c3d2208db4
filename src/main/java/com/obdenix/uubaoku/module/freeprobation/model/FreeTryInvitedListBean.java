/*
 * Holds one page of invited-list rows. TotalCount, PageSize and CurrentPageIndex describe the
 * page, and List holds the ListBean rows. Each row carries an apply ID, AppType and AppStatu
 * codes, goods name and image, share date, end date and NeedInvitedNum. Every accessor copies
 * values in and out unchanged, so the meaning of the integer codes is set only by whatever fills
 * and reads them.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.Date;
import java.util.List;

public class FreeTryInvitedListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;

    /**
     * The list is returned by reference and stays null until setList is called.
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

    public void setList(List<ListBean> list) {
        List = list;
    }

    public static class ListBean {
        /**
         * ApplyId is a String here, while JieshaoWebBean holds it as a long, so moving it between
         * the two needs an explicit conversion.
         */
        private String ApplyId;
        private int AppType;
        private Date EndDate;
        private int FreeId;
        private String GoodsName;
        /**
         * Mobile is typed Object, so getMobile gives no compile-time type. A reader must test or
         * cast the value before using it as text, and the value may be null.
         */
        private Object Mobile;
        /**
         * ShareDate is a String while EndDate is a Date, so the two cannot be compared without
         * converting one of them.
         */
        private String ShareDate;
        private int AppStatu;
        private String GoodsImage;
        private int NeedInvitedNum;

        public String getApplyId() {return ApplyId;}

        public void setApplyId(String applyId) {ApplyId = applyId;}

        public int getAppType() {
            return AppType;
        }

        public void setAppType(int AppType) {
            this.AppType = AppType;
        }

        public Date getEndDate() {
            return EndDate;
        }

        public void setEndDate(Date EndDate) {
            this.EndDate = EndDate;
        }

        public int getFreeId() {
            return FreeId;
        }

        public void setFreeId(int FreeId) {
            this.FreeId = FreeId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public Object getMobile() {
            return Mobile;
        }

        public void setMobile(Object Mobile) {
            this.Mobile = Mobile;
        }

        public String getShareDate() {
            return ShareDate;
        }

        public void setShareDate(String ShareDate) {
            this.ShareDate = ShareDate;
        }

        public int getAppStatu() {
            return AppStatu;
        }

        public void setAppStatu(int AppStatu) {
            this.AppStatu = AppStatu;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public int getNeedInvitedNum() {
            return NeedInvitedNum;
        }

        public void setNeedInvitedNum(int NeedInvitedNum) {
            this.NeedInvitedNum = NeedInvitedNum;
        }
    }
}
