/*
 * Holds one page of recommendation entries. Page position, page size and total count sit on the
 * outer object. Each ListBean carries an id, a name, author data, media fields, a favorite flag, a
 * comment count and a creation time. The class only stores values; nothing here converts,
 * validates or links the fields.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class RecommendWellBean {


    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The list is returned by reference and is null until set, and its length is not tied to
     * PageSize.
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

    public static class ListBean {

        /**
         * RecommendID and UserID are strings here, while JianhaoBean.ListBean keeps the same ids
         * as ints, so passing a value from one to the other needs conversion.
         */
        private String RecommendID;
        private String RecommendName;
        /**
         * MediaType is an int with no values defined here. Nothing ties it to VideoUrl,
         * FirstFrameUrl or ImgUrlList, so any of these may be set or null whatever its value.
         */
        private int MediaType;
        private int IsFavorite;
        /**
         * This field is named FaceImage, while the other beans in this package use FaceImg, so
         * code reading both must call getFaceImage for this class.
         */
        private String FaceImage;
        private String VideoUrl;
        private String FirstFrameUrl;
        private int CommentCount;
        private String UserID;
        private String NickName;
        /**
         * CreateTime is kept as text, not as a Date as in JianhaoBean.ListBean, so ordering or
         * date arithmetic needs parsing into a date first.
         */
        private String CreateTime;
        private List<String> ImgUrlList;

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String faceImage) {
            FaceImage = faceImage;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            IsFavorite = isFavorite;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int commentCount) {
            CommentCount = commentCount;
        }

        public String getFirstFrameUrl() {
            return FirstFrameUrl;
        }

        public void setFirstFrameUrl(String firstFrameUrl) {
            FirstFrameUrl = firstFrameUrl;
        }

        public List<String> getImgUrlList() {
            return ImgUrlList;
        }

        public void setImgUrlList(List<String> ImgUrlList) {
            this.ImgUrlList = ImgUrlList;
        }

        public int getMediaType() {
            return MediaType;
        }

        public void setMediaType(int MediaType) {
            this.MediaType = MediaType;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getRecommendID() {
            return RecommendID;
        }

        public void setRecommendID(String RecommendID) {
            this.RecommendID = RecommendID;
        }

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String RecommendName) {
            this.RecommendName = RecommendName;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }
    }
}
