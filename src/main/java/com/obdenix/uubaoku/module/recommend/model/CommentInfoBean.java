/*
 * Holds one comment: its author, the RecommendId it belongs to, its text and CreateTime string,
 * and its praise state as IsPraze, PrazeNum and a PraiseUserList of nested PraiseUserListBean
 * entries. The outer IDs are Strings while the nested UserID is an int. Matching a praising user
 * against UserId therefore needs a conversion.
 */
package com.obdenix.uubaoku.module.recommend.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class CommentInfoBean extends BaseBean {

    private String UserId;
    private String NickName;
    private String FaceImage;
    private String RecommendId;
    private String CommentId;
    private String Content;
    private String CreateTime;
    /**
     * An int rather than a boolean, so callers test it against specific values; this class assigns
     * those values no meaning.
     */
    private int IsPraze;
    /**
     * Stored apart from PraiseUserList, so nothing here keeps the count equal to the list size; a
     * list of 3 entries can sit beside PrazeNum 10.
     */
    private int PrazeNum;
    private List<PraiseUserListBean> PraiseUserList;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String FaceImage) {
        this.FaceImage = FaceImage;
    }

    public String getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(String RecommendId) {
        this.RecommendId = RecommendId;
    }

    public String getCommentId() {
        return CommentId;
    }

    public void setCommentId(String CommentId) {
        this.CommentId = CommentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getIsPraze() {
        return IsPraze;
    }

    public void setIsPraze(int IsPraze) {
        this.IsPraze = IsPraze;
    }

    public int getPrazeNum() {
        return PrazeNum;
    }

    public void setPrazeNum(int PrazeNum) {
        this.PrazeNum = PrazeNum;
    }

    public List<PraiseUserListBean> getPraiseUserList() {
        return PraiseUserList;
    }

    public void setPraiseUserList(List<PraiseUserListBean> PraiseUserList) {
        this.PraiseUserList = PraiseUserList;
    }

    /**
     * The field here is UserID, while the outer class uses UserId, and the accessor names follow
     * that casing: getUserID versus getUserId.
     */
    public static class PraiseUserListBean {

        private int UserID;
        private String NickName;
        private String FaceImage;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }
    }
}
