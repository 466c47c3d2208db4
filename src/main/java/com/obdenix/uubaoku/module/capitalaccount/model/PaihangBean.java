/*
 * Holds a ranking list plus a separate entry for the current user, each with a nickname, face
 * image, rank number, commission total and user id. CurrentUserBean and ListBean carry the same
 * data but spell the image field differently, FaceImage versus FaceImg, so they are not
 * interchangeable.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.List;

public class PaihangBean {

    /**
     * Null until set and kept apart from List; nothing checks whether the current user also
     * appears in List.
     */
    private CurrentUserBean CurrentUser;
    /**
     * Not sorted here; its order is whatever was set, and each row's RankNo isn't checked against
     * its position.
     */
    private List<ListBean> List;

    public CurrentUserBean getCurrentUser() {
        return CurrentUser;
    }

    public void setCurrentUser(CurrentUserBean CurrentUser) {
        this.CurrentUser = CurrentUser;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Uses FaceImage where ListBean uses FaceImg, so code showing both must call different
     * getters.
     */
    public static class CurrentUserBean {

        private String NickName;
        private int RankNo;
        private String FaceImage;
        private double TotalCommission;
        private int UserID;

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getRankNo() {
            return RankNo;
        }

        public void setRankNo(int RankNo) {
            this.RankNo = RankNo;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public double getTotalCommission() {
            return TotalCommission;
        }

        public void setTotalCommission(double TotalCommission) {
            this.TotalCommission = TotalCommission;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }

    /**
     * RankNo and UserID read 0 and TotalCommission 0.0 when never set, so a rank of 0 can mean
     * missing data.
     */
    public static class ListBean {

        private String FaceImg;
        private String NickName;
        private int RankNo;
        private double TotalCommission;
        private int UserID;

        public int getRankNo() {
            return RankNo;
        }

        public void setRankNo(int RankNo) {
            this.RankNo = RankNo;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public double getTotalCommission() {
            return TotalCommission;
        }

        public void setTotalCommission(double TotalCommission) {
            this.TotalCommission = TotalCommission;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
