/*
 * Holds one page of goods groups, each group a TypeId, a TypeImage and its own goods rows. Its
 * field layout matches SubjectBean.GoodsListBeanX exactly, but the classes are distinct types, so
 * a value of one cannot be passed where the other is expected without copying.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class SubjectListBean {
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until set. The page numbers beside it are stored as given and not checked against its
     * size.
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
        // The name List resolves to the field here because Java takes a bare simple name in an
        // assignment as a variable first. The lower-case parameter keeps the two names apart.
        List = list;
    }

    public static class ListBean {

        private int TypeId;
        private String TypeImage;
        /**
         * Each group owns its own rows, and the same goods id may appear in more than one group
         * since nothing here checks for duplicates.
         */
        private List<GoodsListBean> GoodsList;

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int typeId) {
            TypeId = typeId;
        }

        public String getTypeImage() {
            return TypeImage;
        }

        public void setTypeImage(String typeImage) {
            TypeImage = typeImage;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            GoodsList = goodsList;
        }

        public static class GoodsListBean {

            private int GoodsId;
            private String GoodsName;
            private String GoodsImage;
            private double GoodsPrice;
            /**
             * MemberPrice sits beside GoodsPrice as a separate double. Both default to 0.0, so a
             * missing member price reads as 0.0 rather than as absent.
             */
            private double MemberPrice;

            private String GoodsTitle;

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            public double getMemberPrice() {
                return MemberPrice;
            }

            public void setMemberPrice(double memberPrice) {
                MemberPrice = memberPrice;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int goodsId) {
                GoodsId = goodsId;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                GoodsImage = goodsImage;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                GoodsPrice = goodsPrice;
            }


        }
    }
}
