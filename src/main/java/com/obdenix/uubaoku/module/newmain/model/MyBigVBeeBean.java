/*
 * Mutable holder of scalar amounts and counters, one paged goods group, and four lists of item
 * beans. Every accessor reads or writes its field directly, without validation or copying, so
 * lists are shared with whatever set them and unset parts read as 0 or null. Three item types,
 * SvipGoodsListBean, CouponGoodsLitBean and EveryDayGoodsLitBean.ListBean, have the same seven
 * fields but are separate classes, so items move between them only by copying field by field.
 * FreeCouponGoodsLitBean carries its own mix of price, promotion and group-buy fields, and
 * BeeListBean holds per-entry identity, image and order fields.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class MyBigVBeeBean {

    /**
     * Stored as a plain int; no allowed values are defined here, so any int is kept and read back
     * unchanged.
     */
    private int SvipGoodsType;
    /**
     * An int here, while MyBeeBean keeps its UserId as a String; moving an id between the two
     * needs parsing, and a String that is not a number will not fit.
     */
    private int UserId;
    /**
     * Any int is accepted here, not just 0 or 1, so code reading it decides how other values
     * count.
     */
    private int IsFreeCoupon;
    private String FaceImg;
    private String NickName;
    private int UpgradeWay;
    /**
     * The double amounts here carry binary rounding, so round to two places before display or
     * equality checks.
     */
    private double SvipBalance;
    private double SpreadAmount;
    /**
     * Held as an int, so unlike the double amounts around it only whole values fit; a fractional
     * value must be rounded before setting.
     */
    private int CouponAmount;
    private double EnableFuLiJin;
    /**
     * Kept apart from FreeCouponGoodsLit; nothing ties this count to that list's size.
     */
    private int FreeCouponCount;
    /**
     * Null until set; calling its getters without a null check throws NullPointerException.
     */
    private EveryDayGoodsLitBean EveryDayGoodsLit;
    /**
     * Each list is stored by reference and may be null, empty or hold duplicates; the setters keep
     * the caller's list and the getters return that same object.
     */
    private List<SvipGoodsListBean> SvipGoodsList;
    private List<BeeListBean> BeeList;
    private List<CouponGoodsLitBean> CouponGoodsLit;
    private List<FreeCouponGoodsLitBean> FreeCouponGoodsLit;

    public int getSvipGoodsType() {
        return SvipGoodsType;
    }

    public void setSvipGoodsType(int svipGoodsType) {
        SvipGoodsType = svipGoodsType;
    }

    public int getIsFreeCoupon() {
        return IsFreeCoupon;
    }

    public void setIsFreeCoupon(int isFreeCoupon) {
        IsFreeCoupon = isFreeCoupon;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public int getUpgradeWay() {
        return UpgradeWay;
    }

    public void setUpgradeWay(int UpgradeWay) {
        this.UpgradeWay = UpgradeWay;
    }

    public double getSvipBalance() {
        return SvipBalance;
    }

    public void setSvipBalance(double SvipBalance) {
        this.SvipBalance = SvipBalance;
    }

    public double getSpreadAmount() {
        return SpreadAmount;
    }

    public void setSpreadAmount(double SpreadAmount) {
        this.SpreadAmount = SpreadAmount;
    }

    public int getCouponAmount() {
        return CouponAmount;
    }

    public void setCouponAmount(int CouponAmount) {
        this.CouponAmount = CouponAmount;
    }

    public double getEnableFuLiJin() {
        return EnableFuLiJin;
    }

    public void setEnableFuLiJin(double EnableFuLiJin) {
        this.EnableFuLiJin = EnableFuLiJin;
    }

    public int getFreeCouponCount() {
        return FreeCouponCount;
    }

    public void setFreeCouponCount(int FreeCouponCount) {
        this.FreeCouponCount = FreeCouponCount;
    }

    public EveryDayGoodsLitBean getEveryDayGoodsLit() {
        return EveryDayGoodsLit;
    }

    public void setEveryDayGoodsLit(EveryDayGoodsLitBean EveryDayGoodsLit) {
        this.EveryDayGoodsLit = EveryDayGoodsLit;
    }

    public List<SvipGoodsListBean> getSvipGoodsList() {
        return SvipGoodsList;
    }

    public void setSvipGoodsList(List<SvipGoodsListBean> SvipGoodsList) {
        this.SvipGoodsList = SvipGoodsList;
    }

    public List<BeeListBean> getBeeList() {
        return BeeList;
    }

    public void setBeeList(List<BeeListBean> BeeList) {
        this.BeeList = BeeList;
    }

    public List<CouponGoodsLitBean> getCouponGoodsLit() {
        return CouponGoodsLit;
    }

    public void setCouponGoodsLit(List<CouponGoodsLitBean> CouponGoodsLit) {
        this.CouponGoodsLit = CouponGoodsLit;
    }

    public List<FreeCouponGoodsLitBean> getFreeCouponGoodsLit() {
        return FreeCouponGoodsLit;
    }

    public void setFreeCouponGoodsLit(List<FreeCouponGoodsLitBean> FreeCouponGoodsLit) {
        this.FreeCouponGoodsLit = FreeCouponGoodsLit;
    }

    /**
     * Pairs a list of goods with paging counters. CurrentPageIndex, TotalCount and PageSize are
     * stored independently, so nothing ties TotalCount to the List size or keeps PageSize above 0.
     * A page count derived from them, such as 45 items at 20 per page giving 3 pages by rounding
     * up, must guard against PageSize 0.
     */
    public static class EveryDayGoodsLitBean {

        private int CurrentPageIndex;
        private int TotalCount;
        private int PageSize;
        private int OtherGoodsType;
        private String OtherGoodsBannerImgUrl;
        /**
         * The field named List does not clash with the java.util.List type, because Java resolves
         * a name as a variable or a type by where it appears.
         */
        private List<ListBean> List;
        /**
         * Declared with a wildcard, so elements read back only as Object and nothing but null can
         * be added through this reference; callers must cast each element to whatever was stored.
         */
        private List<?> OtherGoodsList;

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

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

        public int getOtherGoodsType() {
            return OtherGoodsType;
        }

        public void setOtherGoodsType(int OtherGoodsType) {
            this.OtherGoodsType = OtherGoodsType;
        }

        public String getOtherGoodsBannerImgUrl() {
            return OtherGoodsBannerImgUrl;
        }

        public void setOtherGoodsBannerImgUrl(String OtherGoodsBannerImgUrl) {
            this.OtherGoodsBannerImgUrl = OtherGoodsBannerImgUrl;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public List<?> getOtherGoodsList() {
            return OtherGoodsList;
        }

        public void setOtherGoodsList(List<?> OtherGoodsList) {
            this.OtherGoodsList = OtherGoodsList;
        }

        /**
         * One goods entry; the same seven fields appear in SvipGoodsListBean and
         * CouponGoodsLitBean, yet none of the three types can stand in for another.
         */
        public static class ListBean {

            private String GoodsTitle;
            private int BuyCount;
            /**
             * MarketPrice and GoodsPrice are independent doubles; nothing checks that one is below
             * the other or that either is non-negative.
             */
            private double MarketPrice;
            private String GoodsName;
            private int GoodsId;
            private String GoodsImage;
            private double GoodsPrice;

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String GoodsTitle) {
                this.GoodsTitle = GoodsTitle;
            }

            public int getBuyCount() {
                return BuyCount;
            }

            public void setBuyCount(int BuyCount) {
                this.BuyCount = BuyCount;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice) {
                this.MarketPrice = MarketPrice;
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

    /**
     * Same fields as the daily ListBean and CouponGoodsLitBean; a List of this type cannot be
     * assigned where a List of those is expected, since generics are invariant.
     */
    public static class SvipGoodsListBean {

        private String GoodsTitle;
        private int BuyCount;
        private double MarketPrice;
        private String GoodsName;
        private int GoodsId;
        private String GoodsImage;
        private double GoodsPrice;

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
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

    /**
     * Entry of BeeList; its id field is spelled UserID, unlike the outer UserId, so code matching
     * fields by name must use each spelling as it stands.
     */
    public static class BeeListBean {

        private int UserID;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        private String Mobile;
        private String NickName;
        private String FaceImg;
        private String UpgradeTips;
        private String DegreeImageUrl;
        /**
         * Double, so sums over many entries accumulate rounding error.
         */
        private double OrderAmount;
        /**
         * Kept as an int, so values other than 0 and 1 pass through unchanged.
         */
        private int RemindFlag;

        public String getUpgradeTips() {
            return UpgradeTips;
        }

        public void setUpgradeTips(String upgradeTips) {
            UpgradeTips = upgradeTips;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getDegreeImageUrl() {
            return DegreeImageUrl;
        }

        public void setDegreeImageUrl(String DegreeImageUrl) {
            this.DegreeImageUrl = DegreeImageUrl;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public int getRemindFlag() {
            return RemindFlag;
        }

        public void setRemindFlag(int RemindFlag) {
            this.RemindFlag = RemindFlag;
        }
    }

    /**
     * A third class with the same seven goods fields; converting an item from one of the others
     * means copying each field.
     */
    public static class CouponGoodsLitBean {

        private String GoodsTitle;
        private int BuyCount;
        private double MarketPrice;
        private String GoodsName;
        private int GoodsId;
        private String GoodsImage;
        private double GoodsPrice;

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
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

    /**
     * Goods entry whose fields are declared between its accessors rather than at the top; their
     * placement has no effect, as Java fields are usable throughout the class body.
     */
    public static class FreeCouponGoodsLitBean {

        private String GoodsName;
        private int GoodsId;
        private String GoodsImage;
        /**
         * Double, while TeamBuyPrice below is an int, so a comparison between them widens
         * TeamBuyPrice to double, and a fractional team price cannot be stored.
         */
        private double OriginalPrice;

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int promotionId) {
            PromotionId = promotionId;
        }

        private int PromotionId;

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }

        public int getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(int teamBuyPrice) {
            TeamBuyPrice = teamBuyPrice;
        }

        /**
         * SKUID and PromotionId are plain ints with no uniqueness check, so repeated entries are
         * stored as given.
         */
        private int SKUID;

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int teamBuyNum) {
            TeamBuyNum = teamBuyNum;
        }

        private int TeamBuyNum;
        /**
         * Whole numbers only; a value such as 9.9 must become 9 or 10 before it is passed to
         * setTeamBuyPrice.
         */
        private int TeamBuyPrice;

        public int getIsHaveCoupon() {
            return IsHaveCoupon;
        }

        public void setIsHaveCoupon(int isHaveCoupon) {
            IsHaveCoupon = isHaveCoupon;
        }

        /**
         * Any int is kept; nothing links it to the outer IsFreeCoupon or FreeCouponCount.
         */
        private int IsHaveCoupon;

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
    }
}
