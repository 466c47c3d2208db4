/*
 * Holds one page of participation records: the paging counters TotalCount, PageSize and
 * CurrentPageIndex plus the List of ListBean rows for that page, each with plain accessors and no
 * other logic. ListBean is the row type that JoinRecordListItemViewProvider binds, and that binder
 * shows its NickName, FaceImg, JoinTime, JoinNum and Message.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class JoinRecordListItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field shares the name List with java.util.List; Java keeps type names and variable names
     * apart, so List<ListBean> still means the imported interface. The field is null until setList
     * runs, and the int counters stay 0 until they are set.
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

    public static class ListBean {

        private String NickName;
        private String FaceImg;
        /**
         * JoinNum is text, not a number; the row binder appends a suffix to it rather than
         * formatting it, so any arithmetic on it needs parsing first.
         */
        private String JoinNum;
        private String IP;
        private String JoinTime;
        private String Message;
        private List<String> JoinLuckyNos;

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

        public String getJoinNum() {
            return JoinNum;
        }

        public void setJoinNum(String JoinNum) {
            this.JoinNum = JoinNum;
        }

        public String getIP() {
            return IP;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public String getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(String JoinTime) {
            this.JoinTime = JoinTime;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public List<String> getJoinLuckyNos() {
            return JoinLuckyNos;
        }

        public void setJoinLuckyNos(List<String> JoinLuckyNos) {
            this.JoinLuckyNos = JoinLuckyNos;
        }
    }
}
