/*
 * Holds one page of entries, each with a log id, an amount kept as text, a creation time and a
 * sender nickname, plus the page's total, size and current index. Accessors only read or write
 * fields, so an empty page shows up as either a null List or an empty one, depending on what
 * filled the object.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class HuafeilingquBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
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

    public static class ListBean {

        private int ShareLogId;
        /**
         * ChargeAmount is a String, so any arithmetic must parse it first and handle text that
         * does not parse.
         */
        private String ChargeAmount;
        /**
         * getCreateTime returns the stored Date itself, not a copy, so a caller that changes it
         * changes this entry.
         */
        private Date CreateTime;
        private String SendNickName;

        public String getSendNickName() {
            return SendNickName;
        }

        public void setSendNickName(String SendNickName) {
            this.SendNickName = SendNickName;
        }

        public String getChargeAmount() {
            return ChargeAmount;
        }

        public void setChargeAmount(String ChargeAmount) {
            this.ChargeAmount = ChargeAmount;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getShareLogId() {
            return ShareLogId;
        }

        public void setShareLogId(int ShareLogId) {
            this.ShareLogId = ShareLogId;
        }
    }
}
