/*
 * Plain holder for one team-buy group's data, with a getter and a setter for each field and no
 * other logic.
 */
package com.obdenix.uubaoku.module.group.item;

/**
 * Setters store any value, null included, with no checks; the two counts default to 0 and the
 * strings to null until they are set.
 */
public class BqOtherGroupItem {
    private String TeamID;                            //拼团id
    private String JoinID;                                //参与活动参数id
    /**
     * Type and status codes are kept as strings, so they must be compared with equals against "1",
     * "2" and so on, not as numbers.
     */
    private String TeamType;                            //:1特价团，2精选团
    private String TeamBuyID;                            //:拼团ID
    private String GoodsID;                            //:商品ID
    /**
     * Both counts are plain ints, and nothing enforces a relation between them; the joined count
     * can exceed the total if the setters are given such values.
     */
    private int EnjoiyCount;                            //:已参团人数
    private int TotalCount;                            //:拼团总人数
    private String UserName;                            //:发起人姓名
    private String UserIcon;                            //:发起人头像
    /**
     * The end time is stored as raw text; nothing here parses it or checks its format.
     */
    private String EndDate;                            //:活动结束时间
    /**
     * Status codes outside 0, 1 and 2 are stored just the same.
     */
    private String IsSuccess;                            //:拼团状态0:拼团中、1:拼团失败、2:拼团成功

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String teamID) {
        TeamID = teamID;
    }

    public String getJoinID() {
        return JoinID;
    }

    public void setJoinID(String joinID) {
        JoinID = joinID;
    }

    public String getTeamType() {
        return TeamType;
    }

    public void setTeamType(String teamType) {
        TeamType = teamType;
    }

    public String getTeamBuyID() {
        return TeamBuyID;
    }

    public void setTeamBuyID(String teamBuyID) {
        TeamBuyID = teamBuyID;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public int getEnjoiyCount() {
        return EnjoiyCount;
    }

    public void setEnjoiyCount(int enjoiyCount) {
        EnjoiyCount = enjoiyCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    public void setUserIcon(String userIcon) {
        UserIcon = userIcon;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        IsSuccess = isSuccess;
    }
}
