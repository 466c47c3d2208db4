/*
 * Models a three-part response. JrbpListBean and TeJiaListBean each pair paging counters with a
 * page of items, while OtherGoodsList is a flat list with no counters. The two paged parts share
 * the same shape but hold different item types: the nested ListBean for the first, and the
 * top-level TejiaListBeans for the second. Counts, page indexes and prices are stored exactly as
 * set, and unlike SpecPuTongBean, none of these classes is Serializable.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class TejiaBean {

    /**
     * Either paged section is null until set, so a caller reaching the inner list through
     * getJrbpList or getTeJiaList must test the section first.
     */
    private JrbpListBean JrbpList;
    private TeJiaListBean TeJiaList;
    private List<OtherGoodsListBean> OtherGoodsList;

    public JrbpListBean getJrbpList() {
        return JrbpList;
    }

    public void setJrbpList(JrbpListBean JrbpList) {
        this.JrbpList = JrbpList;
    }

    public TeJiaListBean getTeJiaList() {
        return TeJiaList;
    }

    public void setTeJiaList(TeJiaListBean TeJiaList) {
        this.TeJiaList = TeJiaList;
    }

    public List<OtherGoodsListBean> getOtherGoodsList() {
        return OtherGoodsList;
    }

    public void setOtherGoodsList(List<OtherGoodsListBean> OtherGoodsList) {
        this.OtherGoodsList = OtherGoodsList;
    }

    public static class JrbpListBean {

        /**
         * The paging counters are stored as given, and none is derived from another. A page count
         * taken from them is (TotalCount + PageSize - 1) / PageSize; for example, 23 items at 10
         * per page gives 3. A PageSize of 0 makes that integer division throw ArithmeticException.
         */
        private int TotalCount;
        private int PageSize;
        /**
         * Whether the index starts at 0 or 1 is not fixed by this class; it holds whatever value
         * was set.
         */
        private int CurrentPageIndex;
        /**
         * The field is named List, so inside this class an expression such as List.size() refers
         * to this field under Java's obscuring rule. In type positions, List still means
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
         * One item of the first paged section. TeamPrice and MarketPrice are both doubles with no
         * ordering enforced between them. TeamNum and RemainNum are independent ints; the
         * remaining count is not computed from TeamNum here.
         */
        public static class ListBean {
            private int TeamBuyId;
            private int GoodsId;
            private String GoodsImage;
            private String GoodsName;
            private String OrderNo;
            private int PromotionId;
            private String GoodsTitle;
            private int TeamNum;
            private double TeamPrice;
            private double MarketPrice;
            private String LinkUrl;
            private int RemainNum;

            public int getTeamBuyId() {
                return TeamBuyId;
            }

            public void setTeamBuyId(int teamBuyId) {
                TeamBuyId = teamBuyId;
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

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String orderNo) {
                OrderNo = orderNo;
            }

            public int getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(int promotionId) {
                PromotionId = promotionId;
            }

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            public int getTeamNum() {
                return TeamNum;
            }

            public void setTeamNum(int teamNum) {
                TeamNum = teamNum;
            }

            public double getTeamPrice() {
                return TeamPrice;
            }

            public void setTeamPrice(double teamPrice) {
                TeamPrice = teamPrice;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                MarketPrice = marketPrice;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                LinkUrl = linkUrl;
            }

            public int getRemainNum() {
                return RemainNum;
            }

            public void setRemainNum(int remainNum) {
                RemainNum = remainNum;
            }
        }
    }

    /**
     * This class has the same paging fields as JrbpListBean, but its items are TejiaListBeans,
     * which TejiaMoreBean also uses. A change to that class therefore affects both responses.
     */
    public static class TeJiaListBean {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        /**
         * This field is also named List, so the same rule applies here: in expressions, the name
         * resolves to the field rather than the type.
         */
        private List<TejiaListBeans> List;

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

        public List<TejiaListBeans> getList() {
            return List;
        }

        public void setList(List<TejiaListBeans> List) {
            this.List = List;
        }
    }

    /**
     * This is not the same class as TejiaMoreBean.OtherGoodsListBean, despite the shared simple
     * name. Here PromotionTitle is a String and there it is an Object, so values cannot move
     * between the two classes without conversion.
     */
    public static class OtherGoodsListBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String GoodsImage;
        private String LinkUrl;
        private double Price;
        private double MarketPrice;
        private String PromotionTitle;
        private int TeamNum;
        /**
         * SellNum and TeamNum are separate ints, and neither is computed from the other or from
         * the prices.
         */
        private int SellNum;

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

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getPromotionTitle() {
            return PromotionTitle;
        }

        public void setPromotionTitle(String PromotionTitle) {
            this.PromotionTitle = PromotionTitle;
        }

        public int getTeamNum() {
            return TeamNum;
        }

        public void setTeamNum(int TeamNum) {
            this.TeamNum = TeamNum;
        }

        public int getSellNum() {
            return SellNum;
        }

        public void setSellNum(int SellNum) {
            this.SellNum = SellNum;
        }
    }
}
