/*
 * Holds the data for one catering shop page as plain getter and setter state: shop details, review
 * counters, goods grouped by class, hot goods, two coupon rule lists, the cart count and a goods
 * total. Nothing is computed here. Each getter returns exactly what its setter last stored, or the
 * field's default (0, 0.0 or null) if it was never set. The nested ShopInfoBean,
 * GoodsClassListBean and HotGoodsListBean describe nested objects, and GoodsClassListBean's items
 * reuse CateringNormalBoayBean. Because the class is Serializable, every object reachable through
 * its fields must also be serializable for Java serialization to succeed.
 */
package com.obdenix.uubaoku.module.catering.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives the version from the class shape.
 * Adding, removing or renaming members changes it, and previously serialized instances then fail
 * to read back.
 */
public class CateringModel implements Serializable {

    /**
     * ShopInfoBean implements nothing itself. A model with a non-null ShopInfo therefore
     * serializes only if BaseBean is serializable.
     */
    private ShopInfoBean ShopInfo;
    /**
     * The three review counters are independent ints, and the class derives none of them from
     * another.
     */
    private int AllCount;
    private int YouTuCount;
    private int ZhuiPinCount;
    /**
     * HaoPinLv is a double kept exactly as set, with no rounding or range check applied here.
     */
    private double HaoPinLv;
    /**
     * List fields start null and stay null until their setters run, so callers must null-check
     * before iterating. Setters keep the passed list itself, so later edits to that list show
     * through the getter.
     */
    private List<GoodsClassListBean> GoodsClassList;
    private List<HotGoodsListBean> HotGoodsList;
    /**
     * The shop and platform coupon rule lists are held separately and are never merged or compared
     * by this class.
     */
    private List<ShopCouponRuleListBean> ShopCouponRuleList;
    private List<PlatformCouponRuleListBean> PlatformCouponRuleList;
//当前购物车数量
    private int CartNum;
    public List<ShopCouponRuleListBean> getShopCouponRuleList() {
        return ShopCouponRuleList;
    }

    public void setShopCouponRuleList(List<ShopCouponRuleListBean> shopCouponRuleList) {
        ShopCouponRuleList = shopCouponRuleList;
    }

    public List<PlatformCouponRuleListBean> getPlatformCouponRuleList() {
        return PlatformCouponRuleList;
    }

    public void setPlatformCouponRuleList(List<PlatformCouponRuleListBean> platformCouponRuleList) {
        PlatformCouponRuleList = platformCouponRuleList;
    }

    public int getCartNum() {
        return CartNum;
    }

    public void setCartNum(int cartNum) {
        CartNum = cartNum;
    }



    /**
     * Returns GoodsMoney as stored; it is not recomputed from the goods lists or from CartNum.
     */
    public double getGoodsMoney() {
        return GoodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        GoodsMoney = goodsMoney;
    }

    //订单总价
    private double GoodsMoney;



    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public int getYouTuCount() {
        return YouTuCount;
    }

    public void setYouTuCount(int YouTuCount) {
        this.YouTuCount = YouTuCount;
    }

    public int getZhuiPinCount() {
        return ZhuiPinCount;
    }

    public void setZhuiPinCount(int ZhuiPinCount) {
        this.ZhuiPinCount = ZhuiPinCount;
    }

    public double getHaoPinLv() {
        return HaoPinLv;
    }

    public void setHaoPinLv(double HaoPinLv) {
        this.HaoPinLv = HaoPinLv;
    }

    /**
     * Returns null until setShopInfo has been called.
     */
    public ShopInfoBean getShopInfo() {
        return ShopInfo;
    }

    public void setShopInfo(ShopInfoBean ShopInfo) {
        this.ShopInfo = ShopInfo;
    }

    /**
     * Goods reached through each class group are CateringNormalBoayBean objects. HotGoodsList
     * holds HotGoodsListBean objects with an overlapping set of fields, so code handling both
     * lists deals with two unrelated types.
     */
    public List<GoodsClassListBean> getGoodsClassList() {
        return GoodsClassList;
    }

    public void setGoodsClassList(List<GoodsClassListBean> GoodsClassList) {
        this.GoodsClassList = GoodsClassList;
    }

    public List<HotGoodsListBean> getHotGoodsList() {
        return HotGoodsList;
    }

    public void setHotGoodsList(List<HotGoodsListBean> HotGoodsList) {
        this.HotGoodsList = HotGoodsList;
    }

    //店铺信息
    public static class ShopInfoBean extends BaseBean {

        private int XiukeId;
        private String XiukeName;
        private String LogoUrl;
        private String BannerImageUrl;
        private String DianZhaoImageUrl;
        private String Possition;
        private String Address;
        private String XiukeTel;
        private String BussinessHours;
        private String BussinessLicenceImage;
        private String FoodsPermitionImage;
        /**
         * These ratings and money values are binary doubles kept exactly as set. The class does no
         * rounding, so formatting them for display is left to callers.
         */
        private double CreditNumber;
        private double CommunicationNumber;
        private double StartingPrice;
        private double DistributionFee;
        private double LunchboxFee;
        /**
         * EnableWaimai, EnableDianCan and EnableYuding are ints rather than booleans. No meaning
         * is given to particular values here, so callers compare them against whatever codes the
         * data supplies.
         */
        private int EnableWaimai;
        private int EnableDianCan;
        private int EnableYuding;
        /**
         * ShopImages holds image strings and is null until set.
         */
        private List<String> ShopImages;
        private List<PromotionListBean> PromotionList;
        private int IsBusiness;
        private String Brand;

        public int getIsBusiness() {
            return IsBusiness;
        }

        public void setIsBusiness(int isBusiness) {
            IsBusiness = isBusiness;
        }


        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        /**
         * DeliverType is a separate field from CateringOrder.ListBean's DeliveryType. The two are
         * spelled differently, and no code here links them.
         */
        private String TemplateNo;
        private int DeliverType;

        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }

        public int getDeliverType() {
            return DeliverType;
        }

        public void setDeliverType(int deliverType) {
            DeliverType = deliverType;
        }

        public int getXiukeId() {
            return XiukeId;
        }

        public void setXiukeId(int XiukeId) {
            this.XiukeId = XiukeId;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String XiukeName) {
            this.XiukeName = XiukeName;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getBannerImageUrl() {
            return BannerImageUrl;
        }

        public void setBannerImageUrl(String BannerImageUrl) {
            this.BannerImageUrl = BannerImageUrl;
        }

        public String getDianZhaoImageUrl() {
            return DianZhaoImageUrl;
        }

        public void setDianZhaoImageUrl(String DianZhaoImageUrl) {
            this.DianZhaoImageUrl = DianZhaoImageUrl;
        }

        public String getPossition() {
            return Possition;
        }

        public void setPossition(String Possition) {
            this.Possition = Possition;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getXiukeTel() {
            return XiukeTel;
        }

        public void setXiukeTel(String XiukeTel) {
            this.XiukeTel = XiukeTel;
        }

        public String getBussinessHours() {
            return BussinessHours;
        }

        public void setBussinessHours(String BussinessHours) {
            this.BussinessHours = BussinessHours;
        }

        public String getBussinessLicenceImage() {
            return BussinessLicenceImage;
        }

        public void setBussinessLicenceImage(String BussinessLicenceImage) {
            this.BussinessLicenceImage = BussinessLicenceImage;
        }

        public String getFoodsPermitionImage() {
            return FoodsPermitionImage;
        }

        public void setFoodsPermitionImage(String FoodsPermitionImage) {
            this.FoodsPermitionImage = FoodsPermitionImage;
        }

        public double getCreditNumber() {
            return CreditNumber;
        }

        public void setCreditNumber(double CreditNumber) {
            this.CreditNumber = CreditNumber;
        }

        public double getCommunicationNumber() {
            return CommunicationNumber;
        }

        public void setCommunicationNumber(double CommunicationNumber) {
            this.CommunicationNumber = CommunicationNumber;
        }

        public double getStartingPrice() {
            return StartingPrice;
        }

        public void setStartingPrice(double StartingPrice) {
            this.StartingPrice = StartingPrice;
        }

        public double getDistributionFee() {
            return DistributionFee;
        }

        public void setDistributionFee(double DistributionFee) {
            this.DistributionFee = DistributionFee;
        }

        public double getLunchboxFee() {
            return LunchboxFee;
        }

        public void setLunchboxFee(double LunchboxFee) {
            this.LunchboxFee = LunchboxFee;
        }

        public int getEnableWaimai() {
            return EnableWaimai;
        }

        public void setEnableWaimai(int EnableWaimai) {
            this.EnableWaimai = EnableWaimai;
        }

        public int getEnableDianCan() {
            return EnableDianCan;
        }

        public void setEnableDianCan(int EnableDianCan) {
            this.EnableDianCan = EnableDianCan;
        }

        public int getEnableYuding() {
            return EnableYuding;
        }

        public void setEnableYuding(int EnableYuding) {
            this.EnableYuding = EnableYuding;
        }

        public List<String> getShopImages() {
            return ShopImages;
        }

        public void setShopImages(List<String> ShopImages) {
            this.ShopImages = ShopImages;
        }

        public List<PromotionListBean> getPromotionList() {
            return PromotionList;
        }

        public void setPromotionList(List<PromotionListBean> PromotionList) {
            this.PromotionList = PromotionList;
        }

    }

    //商品分类
    public static class GoodsClassListBean implements Serializable {

        /**
         * ClassId labels the group. Nothing here checks that the items in GoodsList carry a
         * matching ClassId of their own.
         */
        private int ClassId;
        private String ClassName;
        /**
         * The items are CateringNormalBoayBean, which is Serializable, so a group serializes
         * together with its goods.
         */
        private List<CateringNormalBoayBean> GoodsList;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public List<CateringNormalBoayBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<CateringNormalBoayBean> GoodsList) {
            this.GoodsList = GoodsList;
        }


    }

    //热卖商品
    public static class HotGoodsListBean implements Serializable {

        /**
         * HotGoodsListBean repeats CateringNormalBoayBean's GoodsId, GoodsName, both prices,
         * GoodsImage, IsSingleSpec, DefaultSkuId and CartNum. It lacks MonthSaleNum, Status,
         * XiukeId and ClassId. The two types share no supertype, so converting between them means
         * copying field by field.
         */
        private int GoodsId;
        private String GoodsName;
        /**
         * DiancanPrice and WaimaiPrice are two independent prices, and nothing here chooses
         * between them.
         */
        private double DiancanPrice;
        private double WaimaiPrice;
        private String GoodsImage;

        public int getIsSingleSpec() {
            return IsSingleSpec;
        }

        public void setIsSingleSpec(int isSingleSpec) {
            IsSingleSpec = isSingleSpec;
        }

        private int IsSingleSpec;
        private int DefaultSkuId;

        public int getDefaultSkuId() {
            return DefaultSkuId;
        }

        public void setDefaultSkuId(int defaultSkuId) {
            DefaultSkuId = defaultSkuId;
        }

        /**
         * Each hot item keeps its own CartNum, separate from the model-level CartNum. No code here
         * keeps the two consistent.
         */
        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int cartNum) {
            CartNum = cartNum;
        }

        private int CartNum;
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

        public double getDiancanPrice() {
            return DiancanPrice;
        }

        public void setDiancanPrice(double DiancanPrice) {
            this.DiancanPrice = DiancanPrice;
        }

        public double getWaimaiPrice() {
            return WaimaiPrice;
        }

        public void setWaimaiPrice(double WaimaiPrice) {
            this.WaimaiPrice = WaimaiPrice;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }
    }
}
