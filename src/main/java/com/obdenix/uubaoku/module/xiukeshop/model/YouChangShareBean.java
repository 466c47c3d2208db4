/*
 * Holds one page of a share list. The paging counters CurrentPageIndex, PageSize and TotalCount
 * sit beside a List of ListBean entries. Each entry describes one shareable ad item: its logo,
 * name, content, three fee amounts, a share-enabled flag, and the share title, text, image and
 * link. Every member is a plain stored value. Nothing here derives one counter from another or
 * checks that the list length matches PageSize.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

//有常分享列表的分页实体类
public class YouChangShareBean {

    /**
     * The counters default to 0 until set, and a caller deciding whether more pages exist must
     * compare them itself. For example, if pages start at 1, page 2 with PageSize 10 and
     * TotalCount 25 leaves 5 items.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * List stays null until set, so getList can return null as well as an empty list. Java
     * resolves List as the type in declarations and as this field in expressions, so the shared
     * name compiles.
     */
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

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One list entry; being a static nested class, it can be created without an enclosing page
     * object.
     */
    public static class ListBean {

        private int ID;
        private String ADLogo;
        private String ADName;
        private String ADContent;
        /**
         * The three fees are doubles, so amounts such as 0.1 are held as binary approximations and
         * should be formatted before display.
         */
        private double ClickFee;
        private double BaoMingFee;
        private double ShareFee;
        /**
         * IsEnableShare is an int flag rather than a boolean and defaults to 0; which values mean
         * enabled is not decided here.
         */
        private int IsEnableShare;
        private String ShareImagUrl;
        private String ShareContent;
        private String ShareTitle;
        private String ShareUrl;

        public int getIsEnableShare() {
            return IsEnableShare;
        }

        public void setIsEnableShare(int isEnableShare) {
            IsEnableShare = isEnableShare;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getADLogo() {
            return ADLogo;
        }

        public void setADLogo(String ADLogo) {
            this.ADLogo = ADLogo;
        }

        public String getADName() {
            return ADName;
        }

        public void setADName(String ADName) {
            this.ADName = ADName;
        }

        public String getADContent() {
            return ADContent;
        }

        public void setADContent(String ADContent) {
            this.ADContent = ADContent;
        }

        public double getClickFee() {
            return ClickFee;
        }

        public void setClickFee(double ClickFee) {
            this.ClickFee = ClickFee;
        }

        public double getBaoMingFee() {
            return BaoMingFee;
        }

        public void setBaoMingFee(double BaoMingFee) {
            this.BaoMingFee = BaoMingFee;
        }

        public double getShareFee() {
            return ShareFee;
        }

        public void setShareFee(double ShareFee) {
            this.ShareFee = ShareFee;
        }

        public String getShareImagUrl() {
            return ShareImagUrl;
        }

        public void setShareImagUrl(String shareImagUrl) {
            ShareImagUrl = shareImagUrl;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String shareContent) {
            ShareContent = shareContent;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }
    }
}
