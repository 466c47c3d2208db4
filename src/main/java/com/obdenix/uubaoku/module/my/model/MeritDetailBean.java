/*
 * Holds one page of integral records shaped like the items in KuBiLogBean, except that CreateTime
 * is a Date. The outer class keeps paging counters and a list, and the accessors only store and
 * return values.
 */
package com.obdenix.uubaoku.module.my.model;

import java.util.Date;
import java.util.List;

/**
 * Has no superclass but Object, unlike the beans in this package that extend BaseBean.
 */
public class MeritDetailBean
{
        /**
         * The paging counters default to 0 and are set independently, and nothing ties TotalCount
         * to the size of the list.
         */
        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        //
        // 摘要:
        //     当前页的数据集合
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

            private int IntegralType;
            private int IntegralNum;
            /**
             * A mutable java.util.Date that the getter returns as stored, so changing it through
             * the getter changes this item.
             */
            private Date CreateTime;
            private String IntegralTypeName;
            private String Month;

            /**
             * Public with no accessors, and 0 on each new item.
             */
            public int isVisition = 0;
            public int getIntegralType() {
                return IntegralType;
            }

            public void setIntegralType(int IntegralType) {
                this.IntegralType = IntegralType;
            }

            public int getIntegralNum() {
                return IntegralNum;
            }

            public void setIntegralNum(int IntegralNum) {
                this.IntegralNum = IntegralNum;
            }

            public Date getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Date CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getIntegralTypeName() {
                return IntegralTypeName;
            }

            public void setIntegralTypeName(String IntegralTypeName) {
                this.IntegralTypeName = IntegralTypeName;
            }

            public String getMonth() {
                return Month;
            }

            public void setMonth(String Month) {
                this.Month = Month;
            }
        }
    }
