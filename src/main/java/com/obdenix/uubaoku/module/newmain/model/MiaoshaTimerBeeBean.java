/*
 * Combines a paged goods list, a default promotion id and a list of time-slot configs, and extends
 * BaseBean. SecondSkillGoodsListBean wraps MiaoshaBodyListBean entries with the usual paging
 * counters. SecondSkillConfigListBean holds a start and end hour, a PromotionInfoBean with an id
 * and start and end dates as text, and public display state (Color, isSelected, now). The outer
 * fields are public as well as having accessors, and nothing here sets any config entry's
 * isSelected from DefaultSelectdPromorionId.
 */
package com.obdenix.uubaoku.module.newmain.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class MiaoshaTimerBeeBean extends BaseBean {

    public SecondSkillGoodsListBean SecondSkillGoodsList;
    /**
     * An int that reads as 0 when never set, which cannot be told apart from a real id of 0.
     */
    public int DefaultSelectdPromorionId;
    public List<SecondSkillConfigListBean> SecondSkillConfigList;

    public SecondSkillGoodsListBean getSecondSkillGoodsList() {
        return SecondSkillGoodsList;
    }

    public void setSecondSkillGoodsList(SecondSkillGoodsListBean SecondSkillGoodsList) {
        this.SecondSkillGoodsList = SecondSkillGoodsList;
    }

    public int getDefaultSelectdPromorionId() {
        return DefaultSelectdPromorionId;
    }

    public void setDefaultSelectdPromorionId(int DefaultSelectdPromorionId) {
        this.DefaultSelectdPromorionId = DefaultSelectdPromorionId;
    }

    public List<SecondSkillConfigListBean> getSecondSkillConfigList() {
        return SecondSkillConfigList;
    }

    public void setSecondSkillConfigList(List<SecondSkillConfigListBean> SecondSkillConfigList) {
        this.SecondSkillConfigList = SecondSkillConfigList;
    }



    public static class SecondSkillGoodsListBean {

        private int CurrentPageIndex;
        private int TotalCount;
        private int PageSize;
        private List<MiaoshaBodyListBean> List;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int currentPageIndex) {
            CurrentPageIndex = currentPageIndex;
        }

        public List<MiaoshaBodyListBean> getList() {
            return List;
        }

        public void setList(List<MiaoshaBodyListBean> list) {
            List = list;
        }


    }

    public static class SecondSkillConfigListBean {
        /**
         * Reads the public isSelected field, so direct writes to the field and calls to
         * setSelected are seen alike.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Color starts at -1 and now at 1 on every new instance; both are public and have no
         * accessors.
         */
        public int Color = -1;
        // 处理当前选中
        public boolean isSelected = false;
        public int now = 1;
        /**
         * StartHour and EndHour are stored as given; nothing checks that the start comes before
         * the end or that either lies in 0 to 23.
         */
        private int StartHour;
        private int EndHour;
        private PromotionInfoBean PromotionInfo;


        public int getStartHour() {
            return StartHour;
        }

        public void setStartHour(int StartHour) {
            this.StartHour = StartHour;
        }

        public int getEndHour() {
            return EndHour;
        }

        public void setEndHour(int EndHour) {
            this.EndHour = EndHour;
        }

        public PromotionInfoBean getPromotionInfo() {
            return PromotionInfo;
        }

        public void setPromotionInfo(PromotionInfoBean PromotionInfo) {
            this.PromotionInfo = PromotionInfo;
        }

        public static class PromotionInfoBean {

            /**
             * Dates are kept as Strings, so ordering or comparing slots needs parsing, which can
             * fail on an unexpected format.
             */
            private String EndDate;
            private int PromotionId;
            private String StartDate;

            public int getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(int PromotionId) {
                this.PromotionId = PromotionId;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }
        }
    }
}
