/*
 * Models a page made of an image string, a list of type entries and a paged set of goods groups.
 * GoodsListBeanX carries the paging numbers and a list of groups, and each group holds a TypeId, a
 * TypeImage and its own goods rows. The data therefore nests as page, then group, then goods. The
 * X suffix keeps the paging class apart from the innermost GoodsListBean row class, even though
 * both sit behind fields named GoodsList.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class SubjectBean {
    /**
     * All three parts are null until set. Code that walks into GoodsList or TypeList must check
     * each level for null, because nothing here fills in defaults.
     */
    private String AdvImage;
    private List<TypeListBean> TypeList;
    private GoodsListBeanX GoodsList;

    public String getAdvImage() {
        return AdvImage;
    }

    public void setAdvImage(String advImage) {
        AdvImage = advImage;
    }

    public GoodsListBeanX getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(GoodsListBeanX goodsList) {
        GoodsList = goodsList;
    }

    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        TypeList = typeList;
    }

    /**
     * A type entry here carries a LinkUrl. The group rows in GoodsListBeanX.ListBean share TypeId
     * and TypeImage but have no link, and the two are separate classes with no conversion between
     * them.
     */
    public static class TypeListBean {

        private int TypeId;
        private String TypeImage;

        private String LinkUrl;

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

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }
    }

    /**
     * The paging numbers are stored as given, and TotalCount is not compared with or derived from
     * the size of List.
     */
    public static class GoodsListBeanX {
        private int CurrentPageIndex;
        private int PageSize;
        private int TotalCount;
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

        /**
         * The field List is assigned without this because the parameter list differs in case. In
         * this expression the name List resolves to the field, not to the java.util.List type.
         */
        public void setList(List<ListBean> list) {
            List = list;
        }

        public static class ListBean {

            private int TypeId;
            private String TypeImage;
            /**
             * This field has the same name as the outer GoodsList field but a different shape:
             * here it is a plain list of rows, there a paging object.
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
                 * GoodsPrice and MemberPrice are two independent doubles. Nothing here compares
                 * them or picks one, and both read 0.0 until set.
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
}
