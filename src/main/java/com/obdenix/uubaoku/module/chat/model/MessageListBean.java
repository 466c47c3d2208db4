/*
 * Models a page of messages and extends BaseBean. Page index, size and total count wrap a list of
 * ListBean rows. Each row has a string id, an int IsRead value, an int template id, a link, a
 * title, a message and a Date creation time. The accessors only store and return values.
 */
package com.obdenix.uubaoku.module.chat.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.Date;

public class MessageListBean extends BaseBean {

    /**
     * CurrentPageIndex : 0
     * PageSize : 0
     * TotalCount : 0
     */

    private int CurrentPageIndex;
    private int PageSize;
    /**
     * TotalCount is not derived from List, so a page holding 20 rows may report a total of 57.
     */
    private int TotalCount;
    /**
     * Shares the list reference passed to setList rather than copying it; it is null until set.
     */
    private java.util.List<ListBean> List;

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

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        /**
         * ID : string
         * LinkUrl : string
         * Title : string
         * Message : string
         */

        private String ID;
        /**
         * IsRead is an int rather than a boolean, so any value is accepted; it reads 0 until set.
         */
        private int IsRead;
        private int TemplateID;
        private String LinkUrl;
        private String Title;
        private String Message;
        /**
         * A mutable java.util.Date returned as the same instance that was set, so changes made
         * through the getter alter this message's time.
         */
        private Date CreateTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }

        public int getTemplateID() {
            return TemplateID;
        }

        public void setTemplateID(int TemplateID) {
            this.TemplateID = TemplateID;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
