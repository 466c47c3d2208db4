/*
 * Holds one page of report summaries. The outer class keeps the paging counters and a List of
 * ListBean rows. Each row carries trial, report and user IDs, title, content, creation time, face
 * image, degree name, mobile, praise and click counts, and an image list. All accessors pass
 * values straight through. Unlike ReportDetailBean, which holds a single report with int IDs and
 * counts, these rows keep IDs and counts as Strings.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.Date;
import java.util.List;

public class ShequChanpinBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The row list is returned by reference and reads null until setList is called.
     */
    private List<ListBean> List;

    public int getTotalCount() {return TotalCount;}

    public void setTotalCount(int totalCount) {TotalCount = totalCount;}

    public int getPageSize() {return PageSize;}

    public void setPageSize(int pageSize) {PageSize = pageSize;}

    public int getCurrentPageIndex() {return CurrentPageIndex;}

    public void setCurrentPageIndex(int currentPageIndex) {CurrentPageIndex = currentPageIndex;}

    public List<ListBean> getList() {return List;}

    public void setList(List<ListBean> list) {List = list;}

    public static class ListBean {
        /**
         * FreeId, ReportId and UserId are Strings. Matching a row to a ReportDetailBean, whose
         * ReportId is an int, needs a parse: Integer.parseInt("42") gives 42, and the same call
         * throws NumberFormatException on null or non-digit text.
         */
        private String FreeId;
        private String ReportId;
        private String ReportTitle;
        private String ReportContent;
        private Date CreateTime;
        private String UserId;
        private String FaceImg;
        private String DegreeName;
        private String Mobile;
        /**
         * PraiseNum and ClickNum are also Strings, so sorting rows by them as text puts "9" after
         * "10". Numeric order needs parsing first.
         */
        private String PraiseNum;
        private String ClickNum;
        /**
         * ImageList is a list of plain Strings returned by reference, so changes made through the
         * getter change this row.
         */
        private List<String> ImageList;

        public String getFreeId() {return FreeId;}

        public void setFreeId(String freeId) {FreeId = freeId;}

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

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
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
