/*
 * Holds one entry's goods, winner, team, issue, lucky number, join count and issue time values,
 * each behind a getter and setter. Every field is a String except IssueDate, which is a
 * java.util.Date that Xy_jxListItemViewProvider2 formats for display.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;

public class Xy_jxListItem {

    /**
     * The setters assign without this because their lowercase parameter names differ from the
     * capitalized field names.
     */
    private String GoodsID;
    private String WinnerNickName;
    /*
    商品团队id
     */
    private String TeamId;
    private String GoodsName;
        private String ImgUrl;
        private String WinnerUserID;
        /**
         * 第几期列表字段
         */
        private String IssueNo;
        /**
         * 幸运号字段
         */
        private String LuckyNum;
        /**
         * 夺宝人次字段
         */
        private String JoinCount;
        /**
         * 揭晓时间
         */
        private Date IssueDate;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getWinnerNickName() {
        return WinnerNickName;
    }

    public void setWinnerNickName(String winnerNickName) {
        WinnerNickName = winnerNickName;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getGoodsName() {
        return GoodsName;
        }

        public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
        }

        public String getImgUrl() {
        return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
        }

        public String getWinnerUserID() {
        return WinnerUserID;
        }

        public void setWinnerUserID(String winnerUserID) {
        WinnerUserID = winnerUserID;
        }

        public String getIssueNo() {
        return IssueNo;
        }

        public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
        }

        public String getLuckyNum() {
        return LuckyNum;
        }

        public void setLuckyNum(String luckyNum) {
        LuckyNum = luckyNum;
        }

        public String getJoinCount() {
        return JoinCount;
        }

        public void setJoinCount(String joinCount) {
        JoinCount = joinCount;
        }

        /**
         * Returns the stored Date itself, not a copy, so changing it through the returned
         * reference changes this entry.
         */
        public Date getIssueDate() {
        return IssueDate;
        }

        public void setIssueDate(Date issueDate) {
        IssueDate = issueDate;
        }


}
