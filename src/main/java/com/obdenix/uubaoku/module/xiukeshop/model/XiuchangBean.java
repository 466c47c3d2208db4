/*
 * Gathers a shop showcase view: browse and favorite counters, the current shop's details, and two
 * lists of other shops, hot and new. HotXiukeListBean and NewXiukeListBean carry the same nine
 * fields but differ in type, since the new list holds Mobile and XiuKeAddress as Object rather
 * than String. XiuKeInfoBean is the smallest, with no IsTop, IsFavrite or TemplateNo. The nested
 * object and both lists stay null until set, so readers must check them before use or iteration.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

public class XiuchangBean {


    /**
     * Both counters default to 0 when never set.
     */
    private int BrowseCount;
    private int FavoriteCount;
    /**
     * Null until set; getXiuKeInfo returns the same object held here, so edits made through it
     * change this bean.
     */
    private XiuKeInfoBean XiuKeInfo;
    /**
     * Both lists are stored and returned by reference with no copy, so a caller that changes a
     * returned list changes this bean's state.
     */
    private List<HotXiukeListBean> HotXiukeList;
    private List<NewXiukeListBean> NewXiukeList;

    public XiuKeInfoBean getXiuKeInfo() {
        return XiuKeInfo;
    }

    public void setXiuKeInfo(XiuKeInfoBean xiuKeInfo) {
        XiuKeInfo = xiuKeInfo;
    }

    public int getBrowseCount() {
        return BrowseCount;
    }

    public void setBrowseCount(int browseCount) {
        BrowseCount = browseCount;
    }

    public int getFavoriteCount() {
        return FavoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        FavoriteCount = favoriteCount;
    }

    public List<HotXiukeListBean> getHotXiukeList() {
        return HotXiukeList;
    }

    public void setHotXiukeList(List<HotXiukeListBean> hotXiukeList) {
        HotXiukeList = hotXiukeList;
    }

    public List<NewXiukeListBean> getNewXiukeList() {
        return NewXiukeList;
    }

    public void setNewXiukeList(List<NewXiukeListBean> newXiukeList) {
        NewXiukeList = newXiukeList;
    }

    /**
     * An entry of the hot list, with ids and flags as int and every text field, including Mobile
     * and XiuKeAddress, as String.
     */
    public static class HotXiukeListBean {
        private int XiuKeId;
        private String LogoUrl;
        private String Description;
        private String XiukeName;
        private String Mobile;
        /**
         * IsTop and IsFavrite are int flags, 0 until set; this class gives no meaning to any other
         * value.
         */
        private int IsTop;
        private int IsFavrite;
        private String XiuKeAddress;
        private String TemplateNo;


        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }

        public int getIsTop() {
            return IsTop;
        }

        public void setIsTop(int isTop) {
            IsTop = isTop;
        }

        public int getIsFavrite() {
            return IsFavrite;
        }

        public void setIsFavrite(int isFavrite) {
            IsFavrite = isFavrite;
        }

        public int getXiuKeId() {
            return XiuKeId;
        }

        public void setXiuKeId(int xiuKeId) {
            XiuKeId = xiuKeId;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String xiukeName) {
            XiukeName = xiukeName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getXiuKeAddress() {
            return XiuKeAddress;
        }

        public void setXiuKeAddress(String xiuKeAddress) {
            XiuKeAddress = xiuKeAddress;
        }
    }

    /**
     * Unlike the hot entries, Mobile and XiuKeAddress are typed Object, so callers get whatever
     * value was stored and must check its type before treating it as text.
     */
    public static class NewXiukeListBean {


        private int XiuKeId;
        private String LogoUrl;
        private String Description;
        private String XiukeName;
        /**
         * This may be null, a String or some other type; calling toString on a null value throws
         * NullPointerException, so guard it first.
         */
        private Object Mobile;
        private Object XiuKeAddress;
        private int IsTop;
        private int IsFavrite;
        private String TemplateNo;


        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }

        public int getIsTop() {
            return IsTop;
        }

        public void setIsTop(int isTop) {
            IsTop = isTop;
        }

        public int getIsFavrite() {
            return IsFavrite;
        }

        public void setIsFavrite(int isFavrite) {
            IsFavrite = isFavrite;
        }

        public int getXiuKeId() {
            return XiuKeId;
        }

        public void setXiuKeId(int xiuKeId) {
            XiuKeId = xiuKeId;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String xiukeName) {
            XiukeName = xiukeName;
        }

        /**
         * Returns the Object as stored; casting it to String throws ClassCastException if a
         * non-string was set.
         */
        public Object getMobile() {
            return Mobile;
        }

        public void setMobile(Object mobile) {
            Mobile = mobile;
        }

        public Object getXiuKeAddress() {
            return XiuKeAddress;
        }

        public void setXiuKeAddress(Object xiuKeAddress) {
            XiuKeAddress = xiuKeAddress;
        }
    }

    /**
     * Details of the shop this view is about, without the top, favorite or template fields the
     * list entries carry.
     */
    public static class XiuKeInfoBean {
        private int XiuKeId;
        private String LogoUrl;
        private String Description;
        private String XiukeName;
        private String Mobile;
        /**
         * A plain String here, matching the hot list rather than the Object type used by new
         * entries.
         */
        private String XiuKeAddress;

        public int getXiuKeId() {
            return XiuKeId;
        }

        public void setXiuKeId(int xiuKeId) {
            XiuKeId = xiuKeId;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String xiukeName) {
            XiukeName = xiukeName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getXiuKeAddress() {
            return XiuKeAddress;
        }

        public void setXiuKeAddress(String xiuKeAddress) {
            XiuKeAddress = xiuKeAddress;
        }
    }
}
