/*
 * Holds one page of rows described by CurrentPageIndex, PageSize and TotalCount, with the rows in
 * a list of the nested ListBean. Every member is a plain field with accessors, so the three
 * counters are never checked against the list's size.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.Date;
import java.util.List;

public class MoneyRedpackBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Stays null until set, and the getter hands back the same list object, so callers must
     * null-check it and share any changes made through it.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * PacketId is a String here but an int in RedPackListBean.ListBean, so code reading ids from
     * both row types must handle the two types.
     */
    public static class ListBean {

        private String PacketId;
        private Date CreateTime;
        /**
         * A String, so any arithmetic needs parsing first, and Double.parseDouble throws
         * NumberFormatException on text that isn't a number.
         */
        private String AwardMoney;
        private String Remark;
        /**
         * Defaults to 0 when never set, which code cannot tell apart from a real 0.
         */
        private int UserId;
        private String NickName;
        private String FaceImg;
        private String Mobile;

        public String getPacketId() {
            return PacketId;
        }

        public void setPacketId(String PacketId) {
            this.PacketId = PacketId;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getAwardMoney() {
            return AwardMoney;
        }

        public void setAwardMoney(String AwardMoney) {
            this.AwardMoney = AwardMoney;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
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

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
