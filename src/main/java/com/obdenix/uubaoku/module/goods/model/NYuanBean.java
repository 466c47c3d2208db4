/*
 * Models a response that pairs one page of goods with a list of config entries, each entry
 * carrying its own recommended goods. The outer bean only holds the two parts. GoodsListBean holds
 * the paging numbers and rows, and ConfigListBean holds a PromotionId, the NeedAmount and
 * SelectNum counts, its recommended rows and a checked flag. The row classes ListBean and
 * RecommendGoodsListBean declare the same fields but are separate types, so a row from one list
 * cannot go into the other without copying it field by field.
 */
package com.obdenix.uubaoku.module.goods.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

/**
 * Extends BaseBean, so it also carries whatever that class declares; nothing here overrides it.
 */
public class NYuanBean extends BaseBean {

    /**
     * Both parts stay null until set, so readers should check GoodsList and ConfigList before
     * walking into them.
     */
    private GoodsListBean GoodsList;
    private List<ConfigListBean> ConfigList;

    public GoodsListBean getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(GoodsListBean GoodsList) {
        this.GoodsList = GoodsList;
    }

    public List<ConfigListBean> getConfigList() {
        return ConfigList;
    }

    public void setConfigList(List<ConfigListBean> ConfigList) {
        this.ConfigList = ConfigList;
    }

    /**
     * Paging block: CurrentPageIndex, PageSize and TotalCount are stored as given and are not
     * checked against the size of List.
     */
    public static class GoodsListBean {

        private int CurrentPageIndex;
        private int PageSize;
        private int TotalCount;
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

            /**
             * Ids and counts are int and read 0 when never set. GoodsPrice is a double, so a
             * decimal price is held as its nearest binary value.
             */
            private int GoodsId;
            private String GoodsName;
            private String GoodsImage;
            private double GoodsPrice;
            private int SelectNum;
            private int NeedAmount;

            private int SaleNum;

            private String GoodsTitle;

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            /**
             * The parameter differs from the field only in case, so this bare assignment writes
             * the field. If the parameter took the field's exact name, this line would assign the
             * parameter to itself and leave the field unchanged.
             */
            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            public int getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(int saleNum) {
                SaleNum = saleNum;
            }

            public int getNeedAmount() {
                return NeedAmount;
            }

            public void setNeedAmount(int needAmount) {
                NeedAmount = needAmount;
            }

            public int getSelectNum() {
                return SelectNum;
            }

            public void setSelectNum(int selectNum) {
                SelectNum = selectNum;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String GoodsImage) {
                this.GoodsImage = GoodsImage;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double GoodsPrice) {
                this.GoodsPrice = GoodsPrice;
            }
        }
    }

    public static class ConfigListBean {

        private int PromotionId;
        /**
         * NeedAmount and SelectNum are stored on each entry and again on each recommended row.
         * Nothing here keeps the two levels in step.
         */
        private int NeedAmount;
        private int SelectNum;

        /**
         * Holds this entry's own recommended rows, separate from the page in GoodsListBean; it is
         * null until set.
         */
        private List<RecommendGoodsListBean> RecommendGoodsList;
        /**
         * Public flag that code reads and writes directly rather than through an accessor. It
         * starts false, and none of the accessors here change it.
         */
        public boolean isChecked;

        public int getNeedAmount() {
            return NeedAmount;
        }

        public void setNeedAmount(int NeedAmount) {
            this.NeedAmount = NeedAmount;
        }

        public int getSelectNum() {
            return SelectNum;
        }

        public void setSelectNum(int SelectNum) {
            this.SelectNum = SelectNum;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public List<RecommendGoodsListBean> getRecommendGoodsList() {
            return RecommendGoodsList;
        }

        public void setRecommendGoodsList(List<RecommendGoodsListBean> RecommendGoodsList) {
            this.RecommendGoodsList = RecommendGoodsList;
        }

        /**
         * Has the same fields as GoodsListBean.ListBean but is a distinct class, so a change to
         * one row shape must be made in both if they are to stay alike.
         */
        public static class RecommendGoodsListBean {
            private int GoodsId;
            private String GoodsName;
            private String GoodsImage;
            private double GoodsPrice;
            private int SelectNum;
            private int NeedAmount;
            private int SaleNum;

            private String GoodsTitle;

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            /**
             * Has the same case-only difference as the other row class, so the parameter must keep
             * a spelling that differs from the field.
             */
            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            public int getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(int saleNum) {
                SaleNum = saleNum;
            }

            public int getNeedAmount() {
                return NeedAmount;
            }

            public void setNeedAmount(int needAmount) {
                NeedAmount = needAmount;
            }

            public int getSelectNum() {
                return SelectNum;
            }

            public void setSelectNum(int selectNum) {
                SelectNum = selectNum;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String GoodsImage) {
                this.GoodsImage = GoodsImage;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double GoodsPrice) {
                this.GoodsPrice = GoodsPrice;
            }
        }
    }
}
