/*
 * Models one page of a followed-dynamics feed: PageSize and Total describe the paging, and
 * DataList carries the items. Each item joins its host's id, logo and name to the same video
 * fields that GetXiuKeVideoFileBean.DataListBean holds. All values are stored as received, and
 * nothing here parses, checks or derives them.
 */
package com.obdenix.uubaoku.module.livestream.model;

import java.util.List;

public class GetFollowDynamicListBean {

    /**
     * Both paging fields are primitive ints, so they read 0 until they are set.
     */
    private int PageSize;
    private int Total;
    /**
     * Has no initializer, so it is null until set. Callers must check it before iterating.
     */
    private List<DataListBean> DataList;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Declares the eight video fields of GetXiuKeVideoFileBean.DataListBean, plus three host
     * fields.
     */
    public static class DataListBean {

        /**
         * Uses the same host field spellings as elsewhere, XiuKeID with a capital K and XiukeLogo
         * and XiukeName with a lowercase k.
         */
        private String XiuKeID;
        private String XiukeLogo;
        private String XiukeName;
        private String VideoID;
        private String RoomID;
        /**
         * An int code whose values are not interpreted anywhere in this class.
         */
        private int FileType;
        private String PlayUrl;
        private String About;
        private String Cover;
        /**
         * The timestamp is kept as a raw String, with no parsing or time zone handling.
         */
        private String CreateTime;
        /**
         * A String count here, while GetLiveBean holds BrowseNumber as an int.
         */
        private String BrowseNumber;

        public String getXiuKeID() {
            return XiuKeID;
        }

        public void setXiuKeID(String XiuKeID) {
            this.XiuKeID = XiuKeID;
        }

        public String getXiukeLogo() {
            return XiukeLogo;
        }

        public void setXiukeLogo(String XiukeLogo) {
            this.XiukeLogo = XiukeLogo;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String XiukeName) {
            this.XiukeName = XiukeName;
        }

        public String getVideoID() {
            return VideoID;
        }

        public void setVideoID(String VideoID) {
            this.VideoID = VideoID;
        }

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String RoomID) {
            this.RoomID = RoomID;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int FileType) {
            this.FileType = FileType;
        }

        public String getPlayUrl() {
            return PlayUrl;
        }

        public void setPlayUrl(String PlayUrl) {
            this.PlayUrl = PlayUrl;
        }

        public String getAbout() {
            return About;
        }

        public void setAbout(String About) {
            this.About = About;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getBrowseNumber() {
            return BrowseNumber;
        }

        public void setBrowseNumber(String BrowseNumber) {
            this.BrowseNumber = BrowseNumber;
        }
    }
}
