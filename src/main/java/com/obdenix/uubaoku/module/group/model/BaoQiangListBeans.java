/*
 * Carries one listing entry for the lists in BaoqiangBean and BaoqiangMoreBean. Each entry holds a
 * product id, name, short title and image URL, a double price, a team id and number, a join count
 * and the users attached to the entry. Each getter returns its field as stored and each setter
 * overwrites it, with no checks.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class BaoQiangListBeans {

    private String ImageUrl;
    private int ProductID;
    private String ProductName;
    private String ShortTitle;
    private double TeamBuyPrice;
    private int TeamID;
    private int TeamBuyNum;
    /**
     * Held as a String, unlike the int counts beside it, so callers parse it before doing
     * arithmetic.
     */
    private String TotalJoinCount;
    /**
     * Stays null until set; nothing here substitutes an empty list.
     */
    private List<UserListBean> UserList;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setProductID(int ProductID) {
        this.ProductID = ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getShortTitle() {
        return ShortTitle;
    }

    public void setShortTitle(String ShortTitle) {
        this.ShortTitle = ShortTitle;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    public int getTeamID() {
        return TeamID;
    }

    public void setTeamID(int TeamID) {
        this.TeamID = TeamID;
    }

    public int getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(int TeamBuyNum) {
        this.TeamBuyNum = TeamBuyNum;
    }

    public String getTotalJoinCount() {
        return TotalJoinCount;
    }

    public void setTotalJoinCount(String TotalJoinCount) {
        this.TotalJoinCount = TotalJoinCount;
    }

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    /**
     * Holds one user's face image URL and int id.
     */
    public static class UserListBean {

        private String FaceImg;
        private int UserId;

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }
}
