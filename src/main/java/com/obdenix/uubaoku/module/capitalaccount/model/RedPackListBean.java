/*
 * Holds one page of rows plus TotalCount, PageSize and CurrentPageIndex. Each row pairs an int
 * packet id with creation and end dates, an amount kept as text, total and joined counts, an int
 * status and user details.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.Date;
import java.util.List;

public class RedPackListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Null until set, and the getter returns the same list, so callers must null-check it and
     * share changes made through it.
     */
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * PacketId is an int here but a String in MoneyRedpackBean.ListBean, so code using both must
     * convert one of them.
     */
    public static class ListBean {

        private int PacketId;
        private Date CreateTime;
        /**
         * Date fields stay null when unset, and nothing checks EndTime against CreateTime.
         */
        private Date EndTime;
        private String AwardYouDian;
        /**
         * TotalNum and JoinNum are independent ints and nothing keeps JoinNum at or below
         * TotalNum, so a remainder such as 5 - 3 = 2 can come out negative if the data allow it.
         */
        private int TotalNum;
        private int JoinNum;
        /**
         * An int code with no meaning fixed here, reading 0 when unset.
         */
        private int FailStatus;
        private String Mobile;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public int getPacketId() {
            return PacketId;
        }

        public void setPacketId(int PacketId) {
            this.PacketId = PacketId;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Date getEndTime() {
            return EndTime;
        }

        public void setEndTime(Date EndTime) {
            this.EndTime = EndTime;
        }

        public String getAwardYouDian() {
            return AwardYouDian;
        }

        public void setAwardYouDian(String AwardYouDian) {
            this.AwardYouDian = AwardYouDian;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        public int getJoinNum() {
            return JoinNum;
        }

        public void setJoinNum(int JoinNum) {
            this.JoinNum = JoinNum;
        }

        public int getFailStatus() {
            return FailStatus;
        }

        public void setFailStatus(int FailStatus) {
            this.FailStatus = FailStatus;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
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
