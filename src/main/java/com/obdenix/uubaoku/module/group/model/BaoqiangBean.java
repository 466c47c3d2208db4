/*
 * Groups four parts of one result: a paged JrbpList of goods items, a paged BaoQiangList whose
 * items are BaoQiangListBeans, a plain string list in LatestIssue, and OtherGoodsList. Both paged
 * wrappers repeat the same trio of TotalCount, PageSize and CurrentPageIndex next to their item
 * list. All values are stored exactly as set. Any part never set stays null, so readers check each
 * one before descending into it.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class BaoqiangBean {

    private JrbpListBean JrbpList;
    private BaoQiangListBean BaoQiangList;
    /**
     * Plain strings with no paging data, unlike the two wrapped lists.
     */
    private List<String> LatestIssue;
    private List<OtherGoodsListBean> OtherGoodsList;

    public JrbpListBean getJrbpList() {
        return JrbpList;
    }

    public void setJrbpList(JrbpListBean JrbpList) {
        this.JrbpList = JrbpList;
    }

    public BaoQiangListBean getBaoQiangList() {
        return BaoQiangList;
    }

    public void setBaoQiangList(BaoQiangListBean BaoQiangList) {
        this.BaoQiangList = BaoQiangList;
    }

    public List<String> getLatestIssue() {
        return LatestIssue;
    }

    public void setLatestIssue(List<String> LatestIssue) {
        this.LatestIssue = LatestIssue;
    }

    public List<OtherGoodsListBean> getOtherGoodsList() {
        return OtherGoodsList;
    }

    public void setOtherGoodsList(List<OtherGoodsListBean> OtherGoodsList) {
        this.OtherGoodsList = OtherGoodsList;
    }

    /**
     * Paging wrapper for goods rows; nothing here checks that the list size agrees with PageSize
     * or TotalCount.
     */
    public static class JrbpListBean {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        /**
         * A field called List next to the type java.util.List compiles because Java keeps type and
         * variable names apart: in the getter's return type List means the interface, and in its
         * body it means this field.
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
         * One goods row; JoinId is a String while GoodsId and TeamId are ints, so comparing ids
         * across these types needs a conversion.
         */
        public static class ListBean {

            private int GoodsId;
            private String JoinId;
            private String GoodsImage;
            private String GoodsName;
            private String GoodsTitle;
            private String LinkUrl;
            /**
             * Both prices are doubles, so a decimal such as 0.1 is stored approximately, and ==
             * between two prices can differ from a decimal comparison.
             */
            private double MarketPrice;
            private int TeamId;
            /**
             * RemainNum and TeamNum are independent ints; nothing here requires RemainNum to be no
             * larger than TeamNum.
             */
            private int RemainNum;
            private int TeamNum;
            private double TeamPrice;

            public String getJoinId() {
                return JoinId;
            }

            public void setJoinId(String joinId) {
                JoinId = joinId;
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

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String LinkUrl) {
                this.LinkUrl = LinkUrl;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public int getTeamId() {
                return TeamId;
            }

            public void setTeamId(int TeamId) {
                this.TeamId = TeamId;
            }

            public int getRemainNum() {
                return RemainNum;
            }

            public void setRemainNum(int RemainNum) {
                this.RemainNum = RemainNum;
            }

            public int getTeamNum() {
                return TeamNum;
            }

            public void setTeamNum(int TeamNum) {
                this.TeamNum = TeamNum;
            }

            public double getTeamPrice() {
                return TeamPrice;
            }

            public void setTeamPrice(double TeamPrice) {
                this.TeamPrice = TeamPrice;
            }
        }
    }

    /**
     * Same paging trio as JrbpListBean, but its items are the top-level BaoQiangListBeans class,
     * which BaoqiangMoreBean also reuses for its own list.
     */
    public static class BaoQiangListBean {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        private List<BaoQiangListBeans> List;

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

        public List<BaoQiangListBeans> getList() {
            return List;
        }

        public void setList(List<BaoQiangListBeans> List) {
            this.List = List;
        }

    }

    /**
     * A separate type from BaoqiangMoreBean.OtherGoodsListBean despite the same field names, so a
     * list of one cannot be assigned to a list of the other without copying.
     */
    public static class OtherGoodsListBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String GoodsImage;
        private String PromotionTitle;
        private double Price;
        private double MarketPrice;
        /**
         * Declared Object, while the matching field in BaoqiangMoreBean is a String, so a caller
         * checks the runtime type before using it as text.
         */
        private Object LinkUrl;
        private int SellNum;
        private int TeamNum;

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public String getPromotionTitle() {
            return PromotionTitle;
        }

        public void setPromotionTitle(String promotionTitle) {
            PromotionTitle = promotionTitle;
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

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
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

        public Object getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(Object LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getSellNum() {
            return SellNum;
        }

        public void setSellNum(int SellNum) {
            this.SellNum = SellNum;
        }

        public int getTeamNum() {
            return TeamNum;
        }

        public void setTeamNum(int TeamNum) {
            this.TeamNum = TeamNum;
        }
    }
}
