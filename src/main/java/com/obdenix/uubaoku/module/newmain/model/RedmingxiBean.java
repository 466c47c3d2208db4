/*
 * Pairs one RedPacketInfoBean, holding an end time plus a total and a remaining count, with a list
 * of JoinUserListBean entries that give a user's id, names, image, an amount and a leader flag;
 * every member stores and returns its value unchanged.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class RedmingxiBean {

    private RedPacketInfoBean RedPacketInfo;
    /**
     * joinUserList is lowercase while RedPacketInfo is capitalized; both are null until their
     * setters run.
     */
    private List<JoinUserListBean> joinUserList;

    public RedPacketInfoBean getRedPacketInfo() {
        return RedPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfoBean redPacketInfo) {
        // The lowercase parameter differs from the field, which is why the assignment needs no
        // this; renaming the parameter to RedPacketInfo would turn the line into a self-assignment
        // and leave the field null.
        RedPacketInfo = redPacketInfo;
    }

    public List<JoinUserListBean> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<JoinUserListBean> joinUserList) {
        this.joinUserList = joinUserList;
    }

    public static class RedPacketInfoBean {

        private Date EndTime;
        /**
         * TotalNum and RemainNum are independent ints; no code here keeps RemainNum within 0 to
         * TotalNum.
         */
        private int TotalNum;
        private int RemainNum;

        public Date getEndTime() {
            return EndTime;
        }

        public void setEndTime(Date EndTime) {
            this.EndTime = EndTime;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        public int getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(int RemainNum) {
            this.RemainNum = RemainNum;
        }
    }

    public static class JoinUserListBean {

        /**
         * Amount is an int here, whereas amounts in SaleIncomeList are doubles, so this field
         * cannot hold fractional values.
         */
        private int Amount;
        private String Mobile;
        private boolean IsLeader;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        /**
         * isIsLeader is the boolean getter for IsLeader and returns false when the flag was never
         * set.
         */
        public boolean isIsLeader() {
            return IsLeader;
        }

        public void setIsLeader(boolean IsLeader) {
            this.IsLeader = IsLeader;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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
    }
}
