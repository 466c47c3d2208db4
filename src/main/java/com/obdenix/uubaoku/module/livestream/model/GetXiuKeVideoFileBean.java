/*
 * Models one page of a host's video files. PageSize and Total describe the paging, and each
 * DataList item holds a video's ids, type, play URL, description, cover, creation time and browse
 * count. The item fields match GetFollowDynamicListBean.DataListBean minus its three host fields,
 * so a change to one should be checked against the other.
 */
package com.obdenix.uubaoku.module.livestream.model;

import java.util.List;

public class GetXiuKeVideoFileBean {


    /**
     * Both ints read 0 until set. DataList stays null until set.
     */
    private int PageSize;
    private int Total;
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

    public static class DataListBean {

        private String VideoID;
        private String RoomID;
        /**
         * An int code that this class never interprets.
         */
        private int FileType;
        private String PlayUrl;
        private String About;
        private String Cover;
        /**
         * Kept as a raw String, and this class never parses it.
         */
        private String CreateTime;
        /**
         * The browse count is a String here, as in the other list beans.
         */
        private String BrowseNumber;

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
