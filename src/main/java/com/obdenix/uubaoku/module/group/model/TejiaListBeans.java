/*
 * Holds one item of a paged listing together with a list of users, each reduced to an id and a
 * face image string. Both TejiaBean.TeJiaListBean and TejiaMoreBean use this class, so a field
 * change here reaches both responses. All members only store and return values, with no checks.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class TejiaListBeans {

    private int TeamBuyId;
    private int GoodsId;
    private String GoodsName;
    private String ImageUrl;
    private int TeamBuyNum;
    private double TeamBuyPrice;
    /**
     * This value is an int, not a boolean. Any value is accepted and none is interpreted here.
     */
    private int IsVipBalance;
    /**
     * This count is kept as a String, while the other counts are ints, so arithmetic on it needs
     * parsing first. Integer.parseInt throws NumberFormatException for null or for non-numeric
     * text such as "1k".
     */
    private String TotalJoinCount;
    private int PromotionId;
    private String ShortTitle;
    /**
     * This list is stored and returned by reference and is null until set, so code that iterates
     * it must handle both null and an empty list.
     */
    private List<UserListBean> UserList;

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    public int getTeamBuyId() {
        return TeamBuyId;
    }

    public void setTeamBuyId(int TeamBuyId) {
        this.TeamBuyId = TeamBuyId;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public int getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(int TeamBuyNum) {
        this.TeamBuyNum = TeamBuyNum;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    public int getIsVipBalance() {
        return IsVipBalance;
    }

    public void setIsVipBalance(int IsVipBalance) {
        this.IsVipBalance = IsVipBalance;
    }

    public String getTotalJoinCount() {
        return TotalJoinCount;
    }

    public void setTotalJoinCount(String TotalJoinCount) {
        this.TotalJoinCount = TotalJoinCount;
    }

    public int getPromotionId() {
        return PromotionId;
    }

    public void setPromotionId(int PromotionId) {
        this.PromotionId = PromotionId;
    }

    public String getShortTitle() {
        return ShortTitle;
    }

    public void setShortTitle(String ShortTitle) {
        this.ShortTitle = ShortTitle;
    }

    /**
     * One entry per user. FaceImg is kept as the given string, with no format check.
     */
    public static class UserListBean {

        private int UserId;
        private String FaceImg;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }
    }
}
