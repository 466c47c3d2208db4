/*
 * Holds one page of a list of goods records, together with a separate inserted block made of a
 * banner and its own goods list. The outer object keeps three paging counters next to the page
 * list. Nested static classes give the shape of the inserted block, its banner, its goods entries
 * and the page entries. Every method is a plain getter or setter of one field. The list setters
 * keep the caller's list itself, so later changes to that list show through the getter.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class ShoyeJingxuanBean {

    /**
     * Null until setInsertPromotion runs, so a caller reading the banner or its goods must check
     * this first, then check BannerInfo and GoodsList inside it.
     */
    private InsertPromotionBean InsertPromotion;

    public InsertPromotionBean getInsertPromotion() {
        return InsertPromotion;
    }

    public void setInsertPromotion(InsertPromotionBean InsertPromotion) {
        this.InsertPromotion = InsertPromotion;
    }

    private int PromotionType;
    /**
     * The three counters are kept as given and never checked against the size of JinXuanGoodsList,
     * so a page may hold fewer or more entries than PageSize.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until set. An empty list and a missing list are two different states here, since
     * nothing replaces null with an empty list.
     */
    private List<JinXuanGoodsListBean> JinXuanGoodsList;

    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int PromotionType) {
        this.PromotionType = PromotionType;
    }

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

    public List<JinXuanGoodsListBean> getJinXuanGoodsList() {
        return JinXuanGoodsList;
    }

    public void setJinXuanGoodsList(List<JinXuanGoodsListBean> JinXuanGoodsList) {
        this.JinXuanGoodsList = JinXuanGoodsList;
    }


    /**
     * Groups one banner with the goods shown alongside it. The two members are set and read
     * independently, so one can be present while the other is null.
     */
    public static class InsertPromotionBean {

        private BannerInfoBean BannerInfo;
        private List<GoodsListBean> GoodsList;

        public BannerInfoBean getBannerInfo() {
            return BannerInfo;
        }

        public void setBannerInfo(BannerInfoBean BannerInfo) {
            this.BannerInfo = BannerInfo;
        }

        public List<GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsListBean> GoodsList) {
            this.GoodsList = GoodsList;
        }

        /**
         * Five text values, all null at the start. The link and image setters take lower camel
         * case parameters while the others match the field name, but each setter still writes only
         * its own field.
         */
        public static class BannerInfoBean {

            private String BannerName;
            private String BannerTitle;
            private String BannerRemark;
            private String ImageUrl;
            private String LinkUrl;

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                LinkUrl = linkUrl;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public String getBannerName() {
                return BannerName;
            }

            public void setBannerName(String BannerName) {
                this.BannerName = BannerName;
            }

            public String getBannerTitle() {
                return BannerTitle;
            }

            public void setBannerTitle(String BannerTitle) {
                this.BannerTitle = BannerTitle;
            }

            public String getBannerRemark() {
                return BannerRemark;
            }

            public void setBannerRemark(String BannerRemark) {
                this.BannerRemark = BannerRemark;
            }
        }

        /**
         * One entry of the inserted goods list. Its ids are ints that default to 0, so an unset id
         * cannot be told apart from an id of 0.
         */
        public static class GoodsListBean {

            private int Skuid;
            private int GoodsId;
            private int PromotionId;
            /**
             * Prices are mixed in type: TeamBuyPrice and GoodsPrice are doubles while
             * OriginalPrice is text. Showing them side by side means formatting the doubles and
             * using the text as it comes.
             */
            private double TeamBuyPrice;
            private String GoodsTtile;
            private String OriginalPrice;
            /**
             * Kept as text here, while the page entry type further down keeps its field of the
             * same name as an int, so the two are not interchangeable.
             */
            private String TeamBuyNum;
            private String GoodsImage;
            private String GoodsName;
            private double GoodsPrice;

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                GoodsPrice = goodsPrice;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                OriginalPrice = originalPrice;
            }

            public double getTeamBuyPrice() {
                return TeamBuyPrice;
            }

            public void setTeamBuyPrice(double teamBuyPrice) {
                TeamBuyPrice = teamBuyPrice;
            }

            public String getTeamBuyNum() {
                return TeamBuyNum;
            }

            public void setTeamBuyNum(String teamBuyNum) {
                TeamBuyNum = teamBuyNum;
            }

            public String getGoodsTtile() {
                return GoodsTtile;
            }

            public void setGoodsTtile(String goodsTtile) {
                GoodsTtile = goodsTtile;
            }

            public int getSkuid() {
                return Skuid;
            }

            public void setSkuid(int Skuid) {
                this.Skuid = Skuid;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public int getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(int PromotionId) {
                this.PromotionId = PromotionId;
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
        }
    }

    /**
     * One entry of the paged list. Its ids use a capital ID suffix and all its price fields are
     * doubles, unlike the inserted goods entries above.
     */
    public static class JinXuanGoodsListBean {

        /**
         * This field and IsEnableUseCoupon are ints rather than booleans, so callers compare them
         * against a number. Both read 0 until set.
         */
        private int IsHaveCoupon;
        private String GoodsName;
        private String GoodsTitle;
        private String ImgUrl;
        /**
         * These three prices are doubles, so a value such as 19.9 may not be held exactly; compare
         * or format them with that in mind.
         */
        private double TeamBuyPrice;
        private double OriginalPrice;
        private double MemberPrice;
        private int TeamBuyNum;
        private int SKUCount;
        private int HasJoinedNum;
        private int GoodsID;
        private int PromotionID;
        /**
         * Separate from the Skuid values of the inserted goods, since this type has no Skuid field
         * of its own.
         */
        private int DefaultSkuid;
        private int IsEnableUseCoupon;
        /**
         * A list of plain strings, stored by reference and null until set.
         */
        private List<String> UserList;

        public int getIsHaveCoupon() {
            return IsHaveCoupon;
        }

        public void setIsHaveCoupon(int IsHaveCoupon) {
            this.IsHaveCoupon = IsHaveCoupon;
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

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public int getSKUCount() {
            return SKUCount;
        }

        public void setSKUCount(int SKUCount) {
            this.SKUCount = SKUCount;
        }

        public int getHasJoinedNum() {
            return HasJoinedNum;
        }

        public void setHasJoinedNum(int HasJoinedNum) {
            this.HasJoinedNum = HasJoinedNum;
        }

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public int getPromotionID() {
            return PromotionID;
        }

        public void setPromotionID(int PromotionID) {
            this.PromotionID = PromotionID;
        }

        public int getDefaultSkuid() {
            return DefaultSkuid;
        }

        public void setDefaultSkuid(int DefaultSkuid) {
            this.DefaultSkuid = DefaultSkuid;
        }

        public int getIsEnableUseCoupon() {
            return IsEnableUseCoupon;
        }

        public void setIsEnableUseCoupon(int IsEnableUseCoupon) {
            this.IsEnableUseCoupon = IsEnableUseCoupon;
        }

        public List<String> getUserList() {
            return UserList;
        }

        public void setUserList(List<String> UserList) {
            this.UserList = UserList;
        }
    }
}
