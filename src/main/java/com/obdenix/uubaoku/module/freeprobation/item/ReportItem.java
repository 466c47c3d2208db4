/*
 * Holds one page of report entries: the total count, page size and current page index, plus a list
 * of ListBean entries. Each entry carries an author's profile fields, report text, creation time,
 * counters and image strings. Every field is public and each getter or setter only reads or writes
 * it, so field access and accessors see the same value with no checks or conversions.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import java.util.Date;
import java.util.List;

public class ReportItem {

    /**
     * The int fields start at 0 and the list starts at null until they are set.
     */
    public int TotalCount;
    public int PageSize;
    public int CurrentPageIndex;
    public java.util.List<ListBean> List;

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
     * The list is stored by reference, so later changes made through the caller's list, or through
     * the one getList returns, show up in this object.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One report entry; nothing here validates or fills in fields, so any of them may be null.
     */
    public static class ListBean {

        public String NickName;
        public String Mobile;
        public String FreeId;
        public String ReportId;
        public String ReportTitle;
        public String ReportContent;
        /**
         * CreateTime is a Date object, the only field of an entry besides ImageList that is not a
         * String.
         */
        public Date CreateTime;
        public String UserId;
        public String FaceImg;
        public String DegreeName;
        /**
         * PraiseNum and ClickNum are Strings, so counting or sorting by them needs parsing first.
         */
        public String PraiseNum;
        public String ClickNum;
        /**
         * ImageList stays null unless set, so code looping over getImageList must handle null. Its
         * setter, like setList, keeps the given reference.
         */
        public java.util.List<String> ImageList;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getFreeId() {
            return FreeId;
        }

        public void setFreeId(String FreeId) {
            this.FreeId = FreeId;
        }

        public String getReportId() {
            return ReportId;
        }

        public void setReportId(String ReportId) {
            this.ReportId = ReportId;
        }

        public String getReportTitle() {
            return ReportTitle;
        }

        public void setReportTitle(String ReportTitle) {
            this.ReportTitle = ReportTitle;
        }

        public String getReportContent() {
            return ReportContent;
        }

        public void setReportContent(String ReportContent) {
            this.ReportContent = ReportContent;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public String getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(String PraiseNum) {
            this.PraiseNum = PraiseNum;
        }

        public String getClickNum() {
            return ClickNum;
        }

        public void setClickNum(String ClickNum) {
            this.ClickNum = ClickNum;
        }

        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> ImageList) {
            this.ImageList = ImageList;
        }
    }
}
