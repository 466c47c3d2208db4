/*
 * Data holder with an image, name, double price, start date, SpecialLucky text and a join count as
 * text, plus a list of IssueUsersBean and a list of lucky-number strings. Each IssueUsersBean
 * carries one user's face image, nickname, prize content, int join count, issue time, id, issue
 * type, lucky number and that user's own list of numbers. Values are stored and returned with no
 * validation, so each reference stays null until set.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class RewardDetailItem {

    private String GoodsImage;
    private String GoodsName;
    /**
     * Price is a double, while the other scalar fields are strings, so it reads 0.0 rather than
     * null before being set.
     */
    private double Price;
    private String StartDate;
    private String SpecialLucky;
    /**
     * JoinCount is text here but an int in IssueUsersBean; nothing converts between the two.
     */
    private String JoinCount;
    private List<IssueUsersBean> IssueUsers;
    /**
     * This top-level JoinLuckyNums is a separate list from each IssueUsersBean's JoinLuckyNums,
     * and nothing keeps the two in step.
     */
    private List<String> JoinLuckyNums;

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getSpecialLucky() {
        return SpecialLucky;
    }

    public void setSpecialLucky(String SpecialLucky) {
        this.SpecialLucky = SpecialLucky;
    }

    public String getJoinCount() {
        return JoinCount;
    }

    public void setJoinCount(String JoinCount) {
        this.JoinCount = JoinCount;
    }

    public List<IssueUsersBean> getIssueUsers() {
        return IssueUsers;
    }

    public void setIssueUsers(List<IssueUsersBean> IssueUsers) {
        // The list reference is stored as given, so later changes through the caller's reference
        // show up through getIssueUsers.
        this.IssueUsers = IssueUsers;
    }

    public List<String> getJoinLuckyNums() {
        return JoinLuckyNums;
    }

    public void setJoinLuckyNums(List<String> JoinLuckyNums) {
        this.JoinLuckyNums = JoinLuckyNums;
    }

    /**
     * One entry of IssueUsers; its int JoinCount defaults to 0, and its JoinLuckyNums holds only
     * this user's numbers.
     */
    public static class IssueUsersBean {

        private String FaceImage;
        private String NickName;
        private String PrizeContent;
        private int JoinCount;
        private String IssueTime;
        private String UserId;
        private String IssueType;
        private String LuckyNum;
        private List<String> JoinLuckyNums;

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getPrizeContent() {
            return PrizeContent;
        }

        public void setPrizeContent(String PrizeContent) {
            this.PrizeContent = PrizeContent;
        }

        public int getJoinCount() {
            return JoinCount;
        }

        public void setJoinCount(int JoinCount) {
            this.JoinCount = JoinCount;
        }

        public String getIssueTime() {
            return IssueTime;
        }

        public void setIssueTime(String IssueTime) {
            this.IssueTime = IssueTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getIssueType() {
            return IssueType;
        }

        public void setIssueType(String IssueType) {
            this.IssueType = IssueType;
        }

        public String getLuckyNum() {
            return LuckyNum;
        }

        public void setLuckyNum(String LuckyNum) {
            this.LuckyNum = LuckyNum;
        }

        public List<String> getJoinLuckyNums() {
            return JoinLuckyNums;
        }

        public void setJoinLuckyNums(List<String> JoinLuckyNums) {
            this.JoinLuckyNums = JoinLuckyNums;
        }
    }
}
