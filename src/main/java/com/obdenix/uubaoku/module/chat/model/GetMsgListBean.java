/*
 * Models a page of messages: the page size, a total and a list of DataListBean rows. Each row
 * carries long message and XiuKeID ids, text content, a remark, an int type and a creation time
 * string.
 */
package com.obdenix.uubaoku.module.chat.model;

public class GetMsgListBean {

    /**
     * PageSize : 0
     * Total : 0
     */

    private int PageSize;
    private int Total;
    /**
     * Holds the list handed to setDataList directly, so the caller and this bean share one list;
     * it is null until set.
     */
    private java.util.List<DataListBean> DataList;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public java.util.List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(java.util.List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {
        /**
         * MsgContent : string
         * MsgRemark : string
         * MsgType : 0
         * MsgID;
         * XiuKeID;
         */
        private long MsgID;
        /**
         * Both ids are long rather than int, so values above 2147483647 fit without overflow; they
         * read 0 until set.
         */
        private long XiuKeID;
        private String MsgContent;
        private String MsgRemark;
        private int MsgType;
        /**
         * CreateTime is a plain String, so any date parsing or ordering is left to whoever reads
         * the value.
         */
        private String CreateTime;

        public long getMsgID() {
            return MsgID;
        }

        public void setMsgID(long msgID) {
            MsgID = msgID;
        }

        public long getXiuKeID() {
            return XiuKeID;
        }

        public void setXiuKeID(long xiuKeID) {
            XiuKeID = xiuKeID;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String MsgContent) {
            this.MsgContent = MsgContent;
        }

        public String getMsgRemark() {
            return MsgRemark;
        }

        public void setMsgRemark(String MsgRemark) {
            this.MsgRemark = MsgRemark;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
