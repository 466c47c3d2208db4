/*
 * Holds one page of shop rows that Gson can fill from two payload shapes. The page total and the
 * rows may each arrive under either of two keys, and a row's nav info under either of two keys.
 * Serialization always writes the primary key names.
 */
package com.obdenix.uubaoku.module.goods.model;

import com.google.gson.annotations.SerializedName;
import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class SearchXiukeShopBean extends BaseBean {

    private int CurrentPageIndex;
    private int PageSize;
    /**
     * For example, a payload with TotalNum 12 and no TotalCount gives getTotalCount() 12.
     */
    @SerializedName(value = "TotalCount", alternate = "TotalNum")
    private int TotalCount;

    /**
     * Rows come from either List or QueryResults. When neither key is present the list stays null.
     */
    @SerializedName(value = "List", alternate = "QueryResults")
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

    public static class ListBean {

        private String XiukeIcon;
        private String XiukeID;
        private String Mobile;
        private String XiuKeName;
        private String TemplateNo;
        /**
         * Unlike the other fields, this name starts in lower case, so under Gson's default naming
         * it binds to the key isCanYin exactly.
         */
        private int isCanYin;

        @SerializedName(value = "NavInfo", alternate = "APPNavInfo")
        private String NavInfo;
        /**
         * Gson builds rows through the implicit no-argument constructor, so this initializer runs
         * first. The value stays 1 whenever the payload omits NewAPPNav, and an explicit value in
         * the payload replaces it.
         */
        private int NewAPPNav = 1;

        public String getNavInfo() {
            return NavInfo;
        }

        public void setNavInfo(String navInfo) {
            NavInfo = navInfo;
        }

        public int getNewAPPNav() {
            return NewAPPNav;
        }

        public void setNewAPPNav(int newAPPNav) {
            NewAPPNav = newAPPNav;
        }

        public int getIsCanYin() {
            return isCanYin;
        }

        public void setIsCanYin(int isCanYin) {
            this.isCanYin = isCanYin;
        }

        public String getXiukeIcon() {
            return XiukeIcon;
        }

        public void setXiukeIcon(String XiukeIcon) {
            this.XiukeIcon = XiukeIcon;
        }

        public String getXiukeID() {
            return XiukeID;
        }

        public void setXiukeID(String XiukeID) {
            this.XiukeID = XiukeID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getXiuKeName() {
            return XiuKeName;
        }

        public void setXiuKeName(String XiuKeName) {
            this.XiuKeName = XiuKeName;
        }

        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }
    }
}
