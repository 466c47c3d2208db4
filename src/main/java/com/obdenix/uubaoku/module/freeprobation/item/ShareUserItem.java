/*
 * Holds one page of a paged result: TotalCount, PageSize and CurrentPageIndex describe the paging,
 * and List carries the page's ListBean rows. Each ListBean holds a face image, mobile number,
 * degree name and share time, which ShareUserItemViewProvider reads when it binds a row.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import java.util.Date;
import java.util.List;

public class ShareUserItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List does not hide the type: Java resolves List<ListBean> as java.util.List
     * because type and variable names are looked up separately.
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

        private String FaceImage;
        /**
         * ShareUserItemViewProvider masks this with substring(6), so a null value or one shorter
         * than six characters throws when a row is bound.
         */
        private String Mobile;
        private String DegreeName;
        private Date ShareTime;

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public Date getShareTime() {
            return ShareTime;
        }

        public void setShareTime(Date ShareTime) {
            this.ShareTime = ShareTime;
        }
    }
}
