/*
 * Holds a paged list three levels deep: the page counters, a list of ListBean entries, and inside
 * each entry its own list of GoodsListBean items. Every accessor stores or returns the value as
 * is, and each list stays null until its setter runs. No checks link the counters to the list
 * sizes.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.Date;
import java.util.List;

public class SmarttouBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;

    /**
     * In an expression the name List means this field. Where a type is expected it still means
     * java.util.List.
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

    /**
     * A single entry of the page. Status is an int that defaults to 0, and its values are not
     * defined here.
     */
    public static class ListBean {
        private String AutoBuyId;
        private int Status;
        private double TotalMoney;
        /**
         * The getter returns this same Date object, so changing it through the result changes the
         * entry.
         */
        private Date CreateTime;

        /**
         * Each entry has its own list, and it is null until setGoodsList is called. Callers
         * iterating it must handle null.
         */
        private List<GoodsListBean> GoodsList;

        public String getAutoBuyId() {
            return AutoBuyId;
        }

        public void setAutoBuyId(String AutoBuyId) {
            this.AutoBuyId = AutoBuyId;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * Carries only an id, a name and an image. It is a different class from
         * SmartTouListDatilBean.GoodsListBean despite sharing the simple name.
         */
        public static class GoodsListBean {
            private int GoodsId;
            private String GoodsName;
            private String GoodsImage;

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                GoodsImage = goodsImage;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }
        }
    }
}
