/*
 * Holds a tree of lists and nested static beans: String tip lists, champion and red-packet
 * strings, a paged goods block with an optional inserted promotion, class entries with one SVIP
 * goods item and a ZhuanTiListBean list each, and ZhenYouQingBaoJuBean entries. Setters store
 * references as given and getters return them unchanged, so any list is shared with the caller,
 * not copied. Nothing is derived or validated. Unset lists and nested beans are null, and unset
 * numbers are zero.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class ShouyeBean1 {


    /**
     * Its setter sits above the ZhenYouXiuTipList accessors and its getter below them; that split
     * has no effect on behaviour.
     */
    private List<String> JianHaoTipList;

    /**
     * The backing field starts with a lower-case letter, unlike its neighbours; these accessors
     * read and write it by that exact name.
     */
    public List<String> getZhenYouTouTiaoList() {
        return zhenYouTouTiaoList;
    }

    public void setZhenYouTouTiaoList(List<String> zhenYouTouTiaoList) {
        this.zhenYouTouTiaoList = zhenYouTouTiaoList;

    }

    private List<String> zhenYouTouTiaoList;


    /**
     * The champion values, including ShouYiJin, are Strings, so no numeric formatting happens
     * here.
     */
    private String ChampionFaceImg;
    private String ChampionShouYiJin;
    private List<String> ZhenYouXiuTipList;


    /**
     * A single GoodsListBeanX holding paging numbers and JinXuanGoodsList. This is a different
     * type from InsertPromotionBean.GoodsList, which is a List of GoodsListBean.
     */
    private GoodsListBeanX GoodsList;

    private List<ZhenYouQingBaoJuBean> ZhenYouQingBaoJu;

    private List<ClassLitBean> ClassLit;

    /**
     * RedpacketJoinNum and RedpacketRewardNum, which is declared further down, are both Strings
     * rather than ints.
     */
    private String RedpacketJoinNum;

    public GoodsListBeanX getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(GoodsListBeanX goodsList) {
        this.GoodsList = goodsList;
    }

    public String getRedpacketJoinNum() {
        return RedpacketJoinNum;
    }

    public void setRedpacketJoinNum(String redpacketJoinNum) {
        this.RedpacketJoinNum = redpacketJoinNum;
    }

    public String getRedpacketRewardNum() {
        return RedpacketRewardNum;
    }

    public void setRedpacketRewardNum(String redpacketRewardNum) {
        this.RedpacketRewardNum = redpacketRewardNum;
    }

    public String getChampionFaceImg() {
        return ChampionFaceImg;
    }

    public void setChampionFaceImg(String championFaceImg) {
        this.ChampionFaceImg = championFaceImg;
    }

    public String getChampionShouYiJin() {
        return ChampionShouYiJin;
    }

    public void setChampionShouYiJin(String championShouYiJin) {
        this.ChampionShouYiJin = championShouYiJin;
    }

    public void setJianHaoTipList(List<String> jianHaoTipList) {
        JianHaoTipList = jianHaoTipList;
    }

    public List<String> getZhenYouXiuTipList() {
        return ZhenYouXiuTipList;
    }

    public void setZhenYouXiuTipList(List<String> zhenYouXiuTipList) {
        ZhenYouXiuTipList = zhenYouXiuTipList;
    }

    public List<String> getJianHaoTipList() {
        return JianHaoTipList;
    }

    /**
     * Declared after its accessors; Java resolves the field regardless of its position.
     */
    private String RedpacketRewardNum;





    public List<ZhenYouQingBaoJuBean> getZhenYouQingBaoJu() {
        return ZhenYouQingBaoJu;
    }

    public void setZhenYouQingBaoJu(List<ZhenYouQingBaoJuBean> zhenYouQingBaoJu) {
        ZhenYouQingBaoJu = zhenYouQingBaoJu;
    }


    public List<ClassLitBean> getClassLit() {
        return ClassLit;
    }

    public void setClassLit(List<ClassLitBean> classLit) {
        this.ClassLit = classLit;
    }

    /**
     * Holds paging numbers, the JinXuanGoodsList items and one InsertPromotion; nothing here
     * checks PromotionType against whether InsertPromotion is set.
     */
    public static class GoodsListBeanX {
        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        private InsertPromotionBean InsertPromotion;
        /**
         * Kept as an int, and this class gives its values no meaning.
         */
        private int PromotionType;
        private List<JinXuanGoodsListBean> JinXuanGoodsList;

        public InsertPromotionBean getInsertPromotion() {
            return InsertPromotion;
        }

        public void setInsertPromotion(InsertPromotionBean insertPromotion) {
            this.InsertPromotion = insertPromotion;
        }

        public int getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(int promotionType) {
            this.PromotionType = promotionType;
        }

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int currentPageIndex) {
            this.CurrentPageIndex = currentPageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            this.PageSize = pageSize;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            this.TotalCount = totalCount;
        }

        public List<JinXuanGoodsListBean> getJinXuanGoodsList() {
            return JinXuanGoodsList;
        }

        public void setJinXuanGoodsList(List<JinXuanGoodsListBean> jinXuanGoodsList) {
            this.JinXuanGoodsList = jinXuanGoodsList;
        }

        /**
         * Pairs one banner with a list of goods, and either can be null without the other.
         */
        public static class InsertPromotionBean {

            private BannerInfoBean BannerInfo;
            private List<GoodsListBean> GoodsList;

            public BannerInfoBean getBannerInfo() {
                return BannerInfo;
            }

            public void setBannerInfo(BannerInfoBean bannerInfo) {
                this.BannerInfo = bannerInfo;
            }

            public List<GoodsListBean> getGoodsList() {
                return GoodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.GoodsList = goodsList;
            }

            /**
             * Only ImageUrl is typed as String. The other three fields are Object, so a reader
             * must check for null and for the runtime type before casting or calling toString.
             */
            public static class BannerInfoBean {

                private String ImageUrl;
                private Object BannerName;
                private Object BannerTitle;
                private Object BannerRemark;

                public String getImageUrl() {
                    return ImageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.ImageUrl = imageUrl;
                }

                public Object getBannerName() {
                    return BannerName;
                }

                public void setBannerName(Object bannerName) {
                    BannerName = bannerName;
                }

                public Object getBannerTitle() {
                    return BannerTitle;
                }

                public void setBannerTitle(Object bannerTitle) {
                    BannerTitle = bannerTitle;
                }

                public Object getBannerRemark() {
                    return BannerRemark;
                }

                public void setBannerRemark(Object bannerRemark) {
                    BannerRemark = bannerRemark;
                }
            }

            /**
             * GoodsPrice is a double here but a String in SVIPGoodsBean, so the two item types
             * cannot be used in place of each other.
             */
            public static class GoodsListBean {

                private String GoodsName;
                private String GoodsImage;
                private double GoodsPrice;
                private int GoodsId;
                /**
                 * Skuid and PromotionId are ints that read 0 when never set.
                 */
                private int Skuid;
                private int PromotionId;
                private String GoodsTtile;

                public String getGoodsName() {
                    return GoodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.GoodsName = goodsName;
                }

                public String getGoodsImage() {
                    return GoodsImage;
                }

                public void setGoodsImage(String goodsImage) {
                    this.GoodsImage = goodsImage;
                }

                public double getGoodsPrice() {
                    return GoodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.GoodsPrice = goodsPrice;
                }

                public int getGoodsId() {
                    return GoodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.GoodsId = goodsId;
                }

                public int getSkuid() {
                    return Skuid;
                }

                public void setSkuid(int skuid) {
                    this.Skuid = skuid;
                }

                public int getPromotionId() {
                    return PromotionId;
                }

                public void setPromotionId(int promotionId) {
                    this.PromotionId = promotionId;
                }

                public String getGoodsTtile() {
                    return GoodsTtile;
                }

                public void setGoodsTtile(String goodsTtile) {
                    this.GoodsTtile = goodsTtile;
                }
            }
        }

        /**
         * Holds three double prices and several int counts that are stored separately; nothing in
         * this class compares TeamBuyNum with HasJoinedNum or with the size of UserList.
         */
        public static class JinXuanGoodsListBean {

            private String GoodsName;
            private String GoodsTitle;
            private String ImgUrl;
            private double TeamBuyPrice;
            private double OriginalPrice;
            private double MemberPrice;
            private int TeamBuyNum;
            private int SKUCount;
            private int HasJoinedNum;
            private int GoodsID;
            private int PromotionID;
            private int DefaultSkuid;
            /**
             * Typed as Object, so a reader must check its runtime type before treating it as a
             * flag; it is null when unset.
             */
            private Object IsEnableUseCoupon;
            /**
             * Held by reference, so edits to the list passed to setUserList show through
             * getUserList.
             */
            private List<String> UserList;

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public double getTeamBuyPrice() {
                return TeamBuyPrice;
            }

            public void setTeamBuyPrice(double teamBuyPrice) {
                TeamBuyPrice = teamBuyPrice;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                OriginalPrice = originalPrice;
            }

            public double getMemberPrice() {
                return MemberPrice;
            }

            public void setMemberPrice(double memberPrice) {
                MemberPrice = memberPrice;
            }

            public int getTeamBuyNum() {
                return TeamBuyNum;
            }

            public void setTeamBuyNum(int teamBuyNum) {
                TeamBuyNum = teamBuyNum;
            }

            public int getSKUCount() {
                return SKUCount;
            }

            /**
             * this. is required because the parameter has the field's name; without it SKUCount
             * would stay 0.
             */
            public void setSKUCount(int SKUCount) {
                this.SKUCount = SKUCount;
            }

            public int getHasJoinedNum() {
                return HasJoinedNum;
            }

            public void setHasJoinedNum(int hasJoinedNum) {
                HasJoinedNum = hasJoinedNum;
            }

            public int getGoodsID() {
                return GoodsID;
            }

            public void setGoodsID(int goodsID) {
                GoodsID = goodsID;
            }

            public int getPromotionID() {
                return PromotionID;
            }

            public void setPromotionID(int promotionID) {
                PromotionID = promotionID;
            }

            public int getDefaultSkuid() {
                return DefaultSkuid;
            }

            public void setDefaultSkuid(int defaultSkuid) {
                DefaultSkuid = defaultSkuid;
            }

            public Object getIsEnableUseCoupon() {
                return IsEnableUseCoupon;
            }

            public void setIsEnableUseCoupon(Object isEnableUseCoupon) {
                IsEnableUseCoupon = isEnableUseCoupon;
            }

            public List<String> getUserList() {
                return UserList;
            }

            public void setUserList(List<String> userList) {
                UserList = userList;
            }
        }
    }

    /**
     * Each entry bundles a class id, name and image with one SVIPGoodsBean and a list of
     * ZhuanTiListBean, and both nested values are null until set.
     */
    public static class ClassLitBean {

        private String ClassName;
        private int ClassId;
        private String ImageUrl;
        private SVIPGoodsBean SVIPGoods;
        private List<ZhuanTiListBean> ZhuanTiList;

        public List<ZhuanTiListBean> getZhuanTiList() {
            return ZhuanTiList;
        }

        public void setZhuanTiList(List<ZhuanTiListBean> zhuanTiList) {
            ZhuanTiList = zhuanTiList;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public SVIPGoodsBean getSVIPGoods() {
            return SVIPGoods;
        }

        public void setSVIPGoods(SVIPGoodsBean SVIPGoods) {
            this.SVIPGoods = SVIPGoods;
        }


        /**
         * GoodsPrice is a String here, unlike the double price in GoodsListBean, so any numeric
         * use needs parsing and a null check.
         */
        public static class SVIPGoodsBean {

            private int GoodsId;
            private String GoodsName;
            private String GoodsImage;
            private String GoodsPrice;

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

            public String getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(String GoodsPrice) {
                this.GoodsPrice = GoodsPrice;
            }
        }

        /**
         * Uses the same banner field names as BannerInfoBean but types them all as String and adds
         * LinkUrl; the two classes are separate types and cannot be converted into each other.
         */
        public static class ZhuanTiListBean {

            private String ImageUrl;
            private String BannerName;
            private String BannerTitle;
            private String BannerRemark;
            private String LinkUrl;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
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

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String LinkUrl) {
                this.LinkUrl = LinkUrl;
            }
        }

    }

    /**
     * Type is an int with no meaning assigned here, and FaceImgs is held by reference and may be
     * null.
     */
    public static class ZhenYouQingBaoJuBean {
        private String ImageUrl;
        private int SaleNum;
        private int Type;
        private List<String> FaceImgs;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public int getSaleNum() {
            return SaleNum;
        }

        /**
         * this. is required because the parameter shares the field's name; the same holds for
         * setType and setFaceImgs below.
         */
        public void setSaleNum(int SaleNum) {
            this.SaleNum = SaleNum;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public List<String> getFaceImgs() {
            return FaceImgs;
        }

        public void setFaceImgs(List<String> FaceImgs) {
            this.FaceImgs = FaceImgs;
        }
    }

}
