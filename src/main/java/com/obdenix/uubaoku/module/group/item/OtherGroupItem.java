/*
 * Holds one group-buying team record as plain fields with getters and setters and no logic.
 * OtherItemViewProvider reads it to show the leader's avatar and name, the team's status, the
 * places still open and a countdown to the team's end. It also forwards the record's ids in
 * intents when the row or its join control is tapped.
 */
package com.obdenix.uubaoku.module.group.item;

public class OtherGroupItem {
    /**
     * 团长ID
     */
    private String TeamLeader;

    /**
     * Compared with the logged-in user's id when joining, so that a user cannot join a team they
     * lead. It must not be null at that point.
     */
    public String getTeamLeader() {
        return this.TeamLeader;
    }

    public void setTeamLeader(String value) {
        this.TeamLeader = value;
    }

    /**
     * 活动ID
     */
    private String PromotionId;

    public String getPromotionId() {
        return this.PromotionId;
    }

    public void setPromotionId(String value) {
        this.PromotionId = value;
    }

    /**
     * 订单号
     */
    private String OrderNo;

    public String getOrderNo() {
        return this.OrderNo;
    }

    public void setOrderNo(String value) {
        this.OrderNo = value;
    }

    /**
     * 团ID
     */
    private String TeamID;

    public String getTeamID() {
        return this.TeamID;
    }

    public void setTeamID(String value) {
        this.TeamID = value;
    }

    /**
     * 用户ID
     */
    private String JoinID;

    public String getJoinID() {
        return this.JoinID;
    }

    public void setJoinID(String value) {
        this.JoinID = value;
    }

    /**
     * 拼团类型
     */
    private String TeamType;

    public String getTeamType() {
        return this.TeamType;
    }

    public void setTeamType(String value) {
        this.TeamType = value;
    }

    /**
     * 拼团ID
     */
    private String TeamBuyID;

    /**
     * Sent as the "teamId" extra on both click paths of OtherItemViewProvider.
     */
    public String getTeamBuyID() {
        return this.TeamBuyID;
    }

    public void setTeamBuyID(String value) {
        this.TeamBuyID = value;
    }

    /**
     * 商品Id
     */
    private String GoodsID;

    public String getGoodsID() {
        return this.GoodsID;
    }

    public void setGoodsID(String value) {
        this.GoodsID = value;
    }

    /**
     * 所会人数
     */
    private int EnjoiyCount;

    /**
     * Subtracted from TotalCount to get the places still open. For TotalCount 5 with 3 joined, the
     * row shows 2.
     */
    public int getEnjoiyCount() {
        return this.EnjoiyCount;
    }

    public void setEnjoiyCount(int value) {
        this.EnjoiyCount = value;
    }

    /**
     * 拼团要求的人数
     */
    private int TotalCount;

    public int getTotalCount() {
        return this.TotalCount;
    }

    public void setTotalCount(int value) {
        this.TotalCount = value;
    }

    /**
     * 团长用户名
     */
    private String UserName;

    /**
     * Must not be null for OtherItemViewProvider, which shortens names longer than seven
     * characters.
     */
    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    /**
     * 团长头像
     */
    private String UserIcon;

    public String getUserIcon() {
        return this.UserIcon;
    }

    public void setUserIcon(String value) {
        this.UserIcon = value;
    }

    /**
     * 团的结束时间
     */
    private String EndDate;

    /**
     * Parsed as "yyyy-MM-dd HH:mm:ss" to time the countdown. Text in any other format leaves the
     * countdown unstarted.
     */
    public String getEndDate() {
        return this.EndDate;
    }

    public void setEndDate(String value) {
        this.EndDate = value;
    }

    /**
     * 是否拼团成功(0:未结束，1：拼团失败，2：拼团成功)
     */
    private String IsSuccess;

    /**
     * The provider compares this as a string, so the codes must arrive as the text "0", "1" or
     * "2", and the value must not be null.
     */
    public String getIsSuccess() {
        return this.IsSuccess;
    }

    public void setIsSuccess(String value) {
        this.IsSuccess = value;
    }
}
