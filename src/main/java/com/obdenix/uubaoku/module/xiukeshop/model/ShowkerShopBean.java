/*
 * Carries a paged list of shop entries and extends BaseBean, so any shared response fields come
 * from that parent. Each ListBean is either a shop filled from its setters or a row made in code:
 * the five constructors build entries from an id alone, a "more" flag, a type plus flag, or a
 * logo, name and navigation data. The public fields isMore, NewAPPNav, type and NavInfo are read
 * and written directly, while the shop's own details go through getters and setters.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;

import java.util.List;

public class ShowkerShopBean extends BaseBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Inside this class the bare name List in an expression is this field, while List in a type
     * position is java.util.List.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        CurrentPageIndex = currentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        List = list;
    }


    /**
     * Because every constructor takes arguments, Java supplies no default no-argument constructor
     * for ListBean.
     */
    public static class ListBean {
        /**
         * These public fields are left unset by the id-only constructor, so there they keep false,
         * 0 and null.
         */
        public boolean isMore;
        public int NewAPPNav;
        private int XiuKeId;
        private String LogoUrl;
        private String Description;
        private String TemplateNo;
        private String XiukeName;
        private int IsTop;
        private int IsFavrite;
        private int IsCanYin;

        public int type;
        public List<NavInfoBean> NavInfo;
        /**
         * Sets only the id; name, logo, description, flags and NavInfo stay at their defaults
         * (null, 0, false).
         */
        public ListBean(int xiuKeId) {
            XiuKeId = xiuKeId;
        }

        /**
         * Builds a row with only isMore set, so XiuKeId stays 0 because no shop id is given.
         */
        public ListBean(boolean isMore) {
            this.isMore = isMore;
        }
        public ListBean(int type,boolean isMore) {
            this.type = type;
            this.isMore = isMore;
        }

        public ListBean(int xiuKeId, String logoUrl, String xiukeName, boolean isMore, int newAPPNav) {
            XiuKeId = xiuKeId;
            LogoUrl = logoUrl;
            XiukeName = xiukeName;
            this.isMore = isMore;
            NewAPPNav = newAPPNav;
        }

        /**
         * Same as the five-argument form but also stores the navigation list reference exactly as
         * given, without copying it.
         */
        public ListBean(int xiuKeId, String logoUrl, String xiukeName, boolean isMore, int newAPPNav, List<NavInfoBean> navInfo) {
            XiuKeId = xiuKeId;
            LogoUrl = logoUrl;
            XiukeName = xiukeName;
            this.isMore = isMore;
            NewAPPNav = newAPPNav;
            NavInfo = navInfo;
        }

        public int getIsCanYin() {
            return IsCanYin;
        }

        public void setIsCanYin(int isCanYin) {
            IsCanYin = isCanYin;
        }

        public int getIsFavrite() {
            return IsFavrite;
        }

        public void setIsFavrite(int isFavrite) {
            IsFavrite = isFavrite;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String xiukeName) {
            XiukeName = xiukeName;
        }

        public int getIsTop() {
            return IsTop;
        }

        public void setIsTop(int isTop) {
            IsTop = isTop;
        }

        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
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

        /**
         * The text leaves out NewAPPNav, type and NavInfo, so two entries that differ only in
         * those print alike.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "XiuKeId=" + XiuKeId +
                    ", LogoUrl='" + LogoUrl + '\'' +
                    ", Description='" + Description + '\'' +
                    ", TemplateNo='" + TemplateNo + '\'' +
                    ", XiukeName='" + XiukeName + '\'' +
                    ", IsTop=" + IsTop +
                    ", IsFavrite=" + IsFavrite +
                    ", IsCanYin=" + IsCanYin +
                    ", isMore=" + isMore +
                    '}';
        }
    }

}
