/*
 * Holds the parsed response for a showker shop's home page below its banner: a tree of plain
 * objects that Gson fills by reflection, matching each JSON key to a field's declared name or to
 * its @SerializedName value. The outer ShowkerListBean carries shop-level values and points to
 * nested static beans: shop settings, the viewing user, category titles and images, one
 * recommended item, a seckill block, scrolling ads, three goods lists and a paged normal list.
 * Every method only reads or writes one field, so there is no shared state, no checking and no
 * required call order. Callers must null-check any object or list whose key the response left out;
 * a missing number reads as 0.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 秀客商店首页的model  是大的banner 下面的结构的model
 *
 */

public class ShowkerListBean {

    /**
     * The field and the nested class below share the name XiukeInfo. Gson fills it from the JSON
     * key XiukeInfo, and its getter and setter spell the type out fully qualified.
     */
    private XiukeInfo XiukeInfo;//秀客信息

    /**
     * Gson matches fields by their exact declared names, not by getter names. Renaming any field
     * in this file changes which JSON key fills it, and the old key is then silently ignored.
     */
    private String XiuKeIcon;//秀客图标
    /**
     * An int, so an absent key leaves 0, and a JSON value with a fraction cannot be stored here.
     */
    private int HongBaoSignInNum;//秀币
    private String ShopName;//秀客名称
    /**
     * Filled only from the key spelled exactly ShopDesciption. The getter and setter keep the same
     * spelling.
     */
    private String ShopDesciption;//秀客描述
    private NormalListBean NormalList;//post look
    private UserInfoBean UserInfo;//秀客用户信息
    private String LOGOUrl;//秀客logo
    private String DownLoadAPPUrl;//下载app地址
    private String ShopAddress;//商家地址
    /**
     * Both ratings are doubles, so fractional scores arrive unchanged, and a missing key leaves
     * 0.0 rather than null.
     */
    private double CreditNumber;//信誉
    private double CommunicationNumber;//沟通

    /**
     * A missing key leaves 0, which is the same value as the first code listed, so "absent" and
     * that state cannot be told apart here.
     */
    private int IsBusiness;//0 休息  1 营业中   2购物车
    private String BusinessHours;//营业时间

    /**
     * Sent by the response, not counted here. Nothing ties TotalGoodsNum or NewGoodsNum to the
     * sizes of the lists below.
     */
    private int TotalGoodsNum;//total goods
    private int NewGoodsNum;//NewGoodsNum new goods
    /**
     * ClassImagesList and ClassTitleList are single JSON objects with numbered keys, not arrays.
     * Each numbered key lands in its own field of the nested bean.
     */
    private ClassImagesListBean ClassImagesList;//分类展示图片
    private ClassTitleListBean ClassTitleList;//分类展示的标题
    /**
     * Each list field stays null, not empty, when its key is missing, so callers must check for
     * null before calling size() or iterating.
     */
    private List<ClassListBean> ClassList;//商品分类
    private RecommendBean Recommend;//recommd
    private SecondsSkillBean SecondsSkill;//秒杀
    /**
     * Order of items is the order of the JSON array; nothing here sorts or filters them.
     */
    private List<TopAdvListBean> TopAdvList;//滚动的广告
    private List<JingXuanGoodsListBean> JingXuanGoodsList;//jingxuan
    private List<NewGoodsListBean> NewGoodsList;//newgoods 里面的数据
    private List<HotGoodsListBean> HotGoodsList;//hotgoods

    public int getIsBusiness() {
        return IsBusiness;
    }

    public void setIsBusiness(int isBusiness) {
        IsBusiness = isBusiness;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String businessHours) {
        BusinessHours = businessHours;
    }

    /**
     * Fully qualified so the return type names the nested class rather than the field that shares
     * its name.
     */
    public com.obdenix.uubaoku.module.xiukeshop.model.ShowkerListBean.XiukeInfo getXiukeInfo() {
        return XiukeInfo;
    }

    public void setXiukeInfo(com.obdenix.uubaoku.module.xiukeshop.model.ShowkerListBean.XiukeInfo xiukeInfo) {
        XiukeInfo = xiukeInfo;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public double getCreditNumber() {
        return CreditNumber;
    }

    public void setCreditNumber(double creditNumber) {
        CreditNumber = creditNumber;
    }

    public double getCommunicationNumber() {
        return CommunicationNumber;
    }

    public void setCommunicationNumber(double communicationNumber) {
        CommunicationNumber = communicationNumber;
    }

    /**
     * The accessor is named ClassTitleListBean while the field is ClassTitleList. Because Gson
     * reads fields, the JSON key stays ClassTitleList whatever these methods are called.
     */
    public ClassTitleListBean getClassTitleListBean() {
        return ClassTitleList;
    }

    public void setClassTitleListBean(ClassTitleListBean classTitleListBean) {
        ClassTitleList = classTitleListBean;
    }

    public String getXiuKeIcon() {
        return XiuKeIcon;
    }

    public void setXiuKeIcon(String xiuKeIcon) {
        XiuKeIcon = xiuKeIcon;
    }

    public int getHongBaoSignInNum() {
        return HongBaoSignInNum;
    }

    public void setHongBaoSignInNum(int hongBaoSignInNum) {
        HongBaoSignInNum = hongBaoSignInNum;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopDesciption() {
        return ShopDesciption;
    }

    public void setShopDesciption(String shopDesciption) {
        ShopDesciption = shopDesciption;
    }

    public NormalListBean getNormalList() {
        return NormalList;
    }

    public void setNormalList(NormalListBean normalList) {
        NormalList = normalList;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        UserInfo = userInfo;
    }

    public String getLOGOUrl() {
        return LOGOUrl;
    }

    public void setLOGOUrl(String LOGOUrl) {
        this.LOGOUrl = LOGOUrl;
    }

    public String getDownLoadAPPUrl() {
        return DownLoadAPPUrl;
    }

    public void setDownLoadAPPUrl(String downLoadAPPUrl) {
        DownLoadAPPUrl = downLoadAPPUrl;
    }

    public int getTotalGoodsNum() {
        return TotalGoodsNum;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        TotalGoodsNum = totalGoodsNum;
    }

    public ClassImagesListBean getClassImagesList() {
        return ClassImagesList;
    }

    public void setClassImagesList(ClassImagesListBean classImagesList) {
        ClassImagesList = classImagesList;
    }

    public RecommendBean getRecommend() {
        return Recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        Recommend = recommend;
    }

    public SecondsSkillBean getSecondsSkill() {
        return SecondsSkill;
    }

    public void setSecondsSkill(SecondsSkillBean secondsSkill) {
        SecondsSkill = secondsSkill;
    }

    public int getNewGoodsNum() {
        return NewGoodsNum;
    }

    public void setNewGoodsNum(int newGoodsNum) {
        NewGoodsNum = newGoodsNum;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<TopAdvListBean> getTopAdvList() {
        return TopAdvList;
    }

    /**
     * Stores the reference it is given, so the caller and the bean then share one list.
     */
    public void setTopAdvList(List<TopAdvListBean> topAdvList) {
        TopAdvList = topAdvList;
    }

    public List<JingXuanGoodsListBean> getJingXuanGoodsList() {
        return JingXuanGoodsList;
    }

    public void setJingXuanGoodsList(List<JingXuanGoodsListBean> jingXuanGoodsList) {
        JingXuanGoodsList = jingXuanGoodsList;
    }

    public List<NewGoodsListBean> getNewGoodsList() {
        return NewGoodsList;
    }

    public void setNewGoodsList(List<NewGoodsListBean> newGoodsList) {
        NewGoodsList = newGoodsList;
    }

    public List<HotGoodsListBean> getHotGoodsList() {
        return HotGoodsList;
    }

    public void setHotGoodsList(List<HotGoodsListBean> hotGoodsList) {
        HotGoodsList = hotGoodsList;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }

    /**
     * One of only two nested classes here that implement Serializable. All its fields are int or
     * String, so it can be Java-serialized on its own, which the outer bean cannot. With no
     * declared serialVersionUID, adding or removing a field changes the computed one, and older
     * serialized copies stop reading back.
     */
    public static class UserInfoBean implements Serializable {
        /**
         * UserId : 8
         */

        private int UserId;//personinfo
        /**
         * SysXiuKeId, UserId and FollowXiuKeId are three separate ints, each filled from its own
         * key. Nothing here relates them to one another.
         */
        private int SysXiuKeId;//xiuke id 注意
        private String NickName;//名称
        private String FaceImg;//头像
        private int YouDian;//小节
        /**
         * A String copy separate from XiukeInfo.TemplateNo. Each is filled from its own JSON
         * object, and nothing keeps the two in step.
         */
        private String TemplateNo;
        /**
         * Stored as int rather than boolean, so callers test it against numbers. A missing key
         * gives 0.
         */
        private int IsFavorite;//是否是粉丝
        private int FollowXiuKeId;

        /**
         * A count as sent, defaulting to 0 when absent. Nothing here updates it when items are
         * added.
         */
        private int CartNum;//购物车数量

        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            IsFavorite = isFavorite;
        }

        public int getSysXiuKeId() {
            return SysXiuKeId;
        }

        public void setSysXiuKeId(int sysXiuKeId) {
            SysXiuKeId = sysXiuKeId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String faceImg) {
            FaceImg = faceImg;
        }

        public int getYouDian() {
            return YouDian;
        }

        public void setYouDian(int youDian) {
            YouDian = youDian;
        }

        public int getFollowXiuKeId() {
            return FollowXiuKeId;
        }

        public void setFollowXiuKeId(int followXiuKeId) {
            FollowXiuKeId = followXiuKeId;
        }

        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }

        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int cartNum) {
            CartNum = cartNum;
        }
    }

    /**
     * Six image strings keyed "1" to "6" in the JSON. Here each key number equals the field's
     * suffix, so key "3" fills classImage3.
     */
    public static class ClassImagesListBean {
        /**
         * 6 : 222
         * 1 : 22
         * 2 : 333
         * 3 : 444
         * 4 : 666
         * 5 : 12312323
         */

        @SerializedName("6")
        private String classImage6;
        /**
         * Field order does not matter to Gson. Key "6" above and key "1" here are matched by
         * annotation, not by position.
         */
        @SerializedName("1")
        private String classImage1;
        @SerializedName("2")
        private String classImage2;
        @SerializedName("3")
        private String classImage3;
        @SerializedName("4")
        private String classImage4;
        @SerializedName("5")
        private String classImage5;

        public String getClassImage1() {
            return classImage1;
        }

        public void setClassImage1(String classImage1) {
            this.classImage1 = classImage1;
        }

        public String getClassImage3() {
            return classImage3;
        }

        public void setClassImage3(String classImage3) {
            this.classImage3 = classImage3;
        }

        public String getClassImage5() {
            return classImage5;
        }

        public void setClassImage5(String classImage5) {
            this.classImage5 = classImage5;
        }

        public String getClassImage6() {
            return classImage6;
        }

        public void setClassImage6(String classImage6) {
            this.classImage6 = classImage6;
        }

        public String getClassImage4() {
            return classImage4;
        }

        public void setClassImage4(String classImage4) {
            this.classImage4 = classImage4;
        }

        public String getClassImage2() {
            return classImage2;
        }

        public void setClassImage2(String classImage2) {
            this.classImage2 = classImage2;
        }


    }

    /**
     * Uses the same six numbered keys as ClassImagesListBean, but each number maps to a named
     * section title. "6" is the recommend title, and "1" to "5" are the new, hot, normal, jingxuan
     * and seckill titles in that order.
     */
    public static class ClassTitleListBean {
        /**
         * 6 : 6个额四
         * 1 : 6胜多负少
         * 2 : 6区
         * 3 : 6晚上
         * 4 : 低哦
         * 5 : q微软问我
         */

        @SerializedName("6")
        private String recommdendTitle;
        /**
         * Example: a ClassTitleList of {"1":"A","6":"B"} sets newGoodsTitle to A and
         * recommdendTitle to B, and leaves the other four null.
         */
        @SerializedName("1")
        private String newGoodsTitle;
        @SerializedName("2")
        private String hotGoodsTitle;
        @SerializedName("3")
        private String normalGoodsTitle;
        @SerializedName("4")
        private String jingxuanGoodsTitle;
        /**
         * Key "5" fills the seckill title. Changing any annotation value here moves a title to a
         * different section.
         */
        @SerializedName("5")
        private String seckillGoodsTitle;

        public String getNewGoodsTitle() {
            return newGoodsTitle;
        }

        public void setNewGoodsTitle(String newGoodsTitle) {
            this.newGoodsTitle = newGoodsTitle;
        }

        public String getHotGoodsTitle() {
            return hotGoodsTitle;
        }

        public void setHotGoodsTitle(String hotGoodsTitle) {
            this.hotGoodsTitle = hotGoodsTitle;
        }

        public String getNormalGoodsTitle() {
            return normalGoodsTitle;
        }

        public void setNormalGoodsTitle(String normalGoodsTitle) {
            this.normalGoodsTitle = normalGoodsTitle;
        }

        public String getJingxuanGoodsTitle() {
            return jingxuanGoodsTitle;
        }

        public void setJingxuanGoodsTitle(String jingxuanGoodsTitle) {
            this.jingxuanGoodsTitle = jingxuanGoodsTitle;
        }

        public String getSeckillGoodsTitle() {
            return seckillGoodsTitle;
        }

        public void setSeckillGoodsTitle(String seckillGoodsTitle) {
            this.seckillGoodsTitle = seckillGoodsTitle;
        }

        /**
         * The accessor keeps the field's spelling recommdendTitle, so code that calls it must use
         * that exact name.
         */
        public String getRecommdendTitle() {
            return recommdendTitle;
        }

        public void setRecommdendTitle(String recommdendTitle) {
            this.recommdendTitle = recommdendTitle;
        }
    }

    /**
     * A single object, not a list, so the response supplies at most one recommended entry.
     */
    public static class RecommendBean {

        /**
         * An int code, while RecommendType below is a String. The two are compared in different
         * ways.
         */
        private int MediaType;//图片类型1 多张图片2 视频3
        private String FirstFrameUrl;//视频第一帧图片的地址
        private String VideoUrl;//如果图片类型是视频的话，此为视频路径
        private int RecommendId;//推荐内容列表项的id
        private String RecommendName;//推荐内容列表项的名称
        /**
         * A String, unlike MediaType, so its codes must be compared as text, as in
         * "2".equals(getRecommendType()), not with ==.
         */
        private String RecommendType;//推荐内容列表项的内容类型 1图文 2视频 3博文
        //大图下面列表中的标题
        private String RecommendTitle;
        /**
         * Null when the key is absent. Otherwise each entry is one string in the order the JSON
         * array gives.
         */
        private List<String> ImageList;//秀客创建的图片的图片列表

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int recommendId) {
            RecommendId = recommendId;
        }

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String recommendName) {
            RecommendName = recommendName;
        }

        public String getRecommendType() {
            return RecommendType;
        }

        public void setRecommendType(String recommendType) {
            RecommendType = recommendType;
        }

        public String getRecommendTitle() {
            return RecommendTitle;
        }

        public void setRecommendTitle(String recommendTitle) {
            RecommendTitle = recommendTitle;
        }

        public int getMediaType() {
            return MediaType;
        }

        public void setMediaType(int MediaType) {
            this.MediaType = MediaType;
        }

        public String getFirstFrameUrl() {
            return FirstFrameUrl;
        }

        public void setFirstFrameUrl(String FirstFrameUrl) {
            this.FirstFrameUrl = FirstFrameUrl;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> ImageList) {
            this.ImageList = ImageList;
        }
    }

    /**
     * Groups the seckill block: an end time, a point code and its own goods list type.
     */
    public static class SecondsSkillBean {

        /**
         * A java.util.Date, so Gson must turn the JSON value into a date. Its text has to be in a
         * form the Gson instance in use can read as one.
         */
        private Date EndTime;//截止时间
        /**
         * A missing key leaves 0, which matches neither of the two codes listed.
         */
        private int SecondsPoint;//结束点   2  是结束  3 是开始
        /**
         * Written as SecondsSkillBean.GoodsListBean so the element type is the nested goods bean
         * below, not one of the other goods beans in this file.
         */
        private List<SecondsSkillBean.GoodsListBean> GoodsList;//数据

        public int getSecondsPoint() {
            return SecondsPoint;
        }

        public void setSecondsPoint(int secondsPoint) {
            SecondsPoint = secondsPoint;
        }

        public Date getEndTime() {
            return EndTime;
        }

        public void setEndTime(Date endTime) {
            EndTime = endTime;
        }

        public List<SecondsSkillBean.GoodsListBean> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<SecondsSkillBean.GoodsListBean> goodsList) {
            GoodsList = goodsList;
        }

        /**
         * Seckill goods entry. Its fields are declared both before and between the accessors; Gson
         * finds every field wherever it sits in the class.
         */
        public static class GoodsListBean {
            private int GoodsId;//商品id
            private String GoodsImage;//商品的图片
            private String GoodsName;//商品的名字
            /**
             * Prices are binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
             * Format or round before showing or comparing totals.
             */
            private double GoodsPrice;//商品的价格
            private double MarketPrice;//商品的市场价格
            private String DetailLinkUrl;
            /**
             * SaleNum and StockNum are separate counts as sent. Nothing here derives one from the
             * other.
             */
            private int SaleNum;

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            /**
             * Declared after its accessors but still filled from the GoodsTitle key like any other
             * field.
             */
            private String GoodsTitle;
            private int StockNum;

            public int getStockNum() {
                return StockNum;
            }

            public void setStockNum(int stockNum) {
                StockNum = stockNum;
            }

            public int getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(int saleNum) {
                SaleNum = saleNum;
            }

            public String getGoodsWideImage() {
                return GoodsWideImage;
            }

            public void setGoodsWideImage(String goodsWideImage) {
                GoodsWideImage = goodsWideImage;
            }

            /**
             * Declared below its accessors; Gson still reads it from the key GoodsWideImage.
             */
            private String GoodsWideImage;

            public String getDetailLinkUrl() {
                return DetailLinkUrl;
            }

            public void setDetailLinkUrl(String detailLinkUrl) {
                DetailLinkUrl = detailLinkUrl;
            }

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                MarketPrice = marketPrice;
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
     * One scrolling ad: an image address paired with the address it links to. Either is null when
     * its key is missing.
     */
    public static class TopAdvListBean {

        private String ImageUrl;
        private String LinkUrl;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }
    }

    /**
     * Jingxuan goods entry. It carries both GoodsPrice and MemberPrice, and a promotion id, with
     * no link between them here.
     */
    public static class JingXuanGoodsListBean {

        private int GoodsId;//商品id
        private String GoodsTitle;
        private String GoodsImage;//图片
        private String GoodsName;//名字
        private double GoodsPrice;//价格
        /**
         * A list of strings that stays null when absent. Nothing here ties its size to TeamBuyNum.
         */
        private List<String> UserList;
        private int TeamBuyNum;
        private String DetailLinkUrl;
        private String OpenLinkUrl;
        /**
         * An int, so a missing key reads as 0.
         */
        private int PromotionId;
        /**
         * Kept apart from GoodsPrice. Nothing here chooses which price to show.
         */
        private double MemberPrice;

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

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int teamBuyNum) {
            TeamBuyNum = teamBuyNum;
        }


        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int promotionId) {
            PromotionId = promotionId;
        }

        public String getDetailLinkUrl() {
            return DetailLinkUrl;
        }

        public void setDetailLinkUrl(String detailLinkUrl) {
            DetailLinkUrl = detailLinkUrl;
        }

        public String getOpenLinkUrl() {
            return OpenLinkUrl;
        }

        public void setOpenLinkUrl(String openLinkUrl) {
            OpenLinkUrl = openLinkUrl;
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

        public List<String> getUserList() {
            return UserList;
        }

        public void setUserList(List<String> userList) {
            UserList = userList;
        }
    }

    /**
     * New goods entry. Its fields are declared among the accessors; Gson still maps every one by
     * name.
     */
    public static class NewGoodsListBean {

        private int GoodsId;//商品id
        private String GoodsImage;//商品的图片
        private String GoodsTitle;
        private int GoodsSaleNum;

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        public int getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(int goodsSaleNum) {
            GoodsSaleNum = goodsSaleNum;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            MemberPrice = memberPrice;
        }

        /**
         * Declared below its accessors; it is read from the key MemberPrice.
         */
        private double MemberPrice;

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        /**
         * As with MemberPrice, declared after its accessors and filled by name.
         */
        private double MarketPrice;

        public String getDetailLinkUrl() {
            return DetailLinkUrl;
        }

        public void setDetailLinkUrl(String detailLinkUrl) {
            DetailLinkUrl = detailLinkUrl;
        }

        public String getGoodsWideImage() {
            return GoodsWideImage;
        }

        public void setGoodsWideImage(String goodsWideImage) {
            GoodsWideImage = goodsWideImage;
        }

        /**
         * DetailLinkUrl and the two fields after it are declared in this later block but parsed
         * the same way as those above.
         */
        private String DetailLinkUrl;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        private String GoodsName;
        private String GoodsWideImage;
        /**
         * A double, so the rounding note on the seckill goods prices applies here too.
         */
        private double GoodsPrice;//商品的价格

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

        /**
         * Assigns through this because the parameter name differs from the field only in case.
         */
        public void setGoodsPrice(double goodsPrice) {
            this.GoodsPrice = goodsPrice;
        }
    }

    /**
     * The second nested class that implements Serializable. Every field is a primitive or String,
     * so a single hot-goods item can be Java-serialized on its own. As with UserInfoBean, it has
     * no declared serialVersionUID.
     */
    public static class HotGoodsListBean implements Serializable{

        private int GoodsId;//goodid
        private String GoodsImage;//图片
        private String GoodsTitle;//标题
        /**
         * A sales count as sent, defaulting to 0 when absent.
         */
        private int GoodsSaleNum;//销量

        private double MemberPrice;//会员价格
        private double MarketPrice;//市场价格


        private String DetailLinkUrl;

        public int getXiukeGoodsType() {
            return XiukeGoodsType;
        }

        public void setXiukeGoodsType(int xiukeGoodsType) {
            XiukeGoodsType = xiukeGoodsType;
        }

        /**
         * A missing key leaves 0, which is none of the three listed codes. A switch on this value
         * should include a default branch.
         */
        private int XiukeGoodsType;//1常规2特价3秒杀

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        public int getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(int goodsSaleNum) {
            GoodsSaleNum = goodsSaleNum;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            MemberPrice = memberPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getDetailLinkUrl() {
            return DetailLinkUrl;
        }

        public void setDetailLinkUrl(String detailLinkUrl) {
            DetailLinkUrl = detailLinkUrl;
        }

        public String getGoodsWideImage() {
            return GoodsWideImage;
        }

        public void setGoodsWideImage(String goodsWideImage) {
            GoodsWideImage = goodsWideImage;
        }


        /**
         * Declared below its accessors; still filled from the key GoodsWideImage.
         */
        private String GoodsWideImage;




        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        /**
         * Declared between accessors; Gson reads it by the name GoodsName.
         */
        private String GoodsName;

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            GoodsPrice = goodsPrice;
        }



        /**
         * Declared after its accessors and read from the key GoodsPrice. It is a double, so the
         * same rounding care applies.
         */
        private double GoodsPrice;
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

    /**
     * One goods category, read from the ClassList array as an id and a display name.
     */
    public static class ClassListBean {


        /**
         * ClassName : 123
         * ClassId : 12
         */
        private int ClassId;
        /**
         * Null when the key is absent; ClassId then stays 0.
         */
        private String ClassName;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

    }

    /**
     * Shop-level settings read from the XiukeInfo object: an id, a template number, several
     * service flags and a position string.
     */
    public static class XiukeInfo {
        /**
         * A String here, while the ids in UserInfoBean are ints. Comparing across them needs an
         * explicit conversion.
         */
        private String XiukeId;//id
        private String TemplateNo;//模板号
        /**
         * Per the existing comments, test these flags with > 0, not == 1: a value of 2 still
         * counts as on.
         */
        private int IsEnableTangshi;//是否启用了堂食  0 关闭 大于零  开启
        private int IsEnableWaimai;//是否启用了外卖  0 关闭 大于零  开启
        private int IsEnableYuding;//是否启用了预定  0 关闭 大于零  开启

        /**
         * Same rule as the flags above: 0 is off and any positive value is on. A missing key reads
         * as off.
         */
        private int IsEnableQuCan;//是否启用了取餐  0 关闭 大于零  开启

        private int IsMaiDan;//是否启用了埋单  0 关闭 大于零  开启

        /**
         * Unlike the flags above, any value other than 0 allows it, so test with != 0. A value of
         * -1 allows it here but would read as off under the > 0 rule.
         */
        private int IsTuanGou;//是否允许多人下单   0 不允许 其他值允许

        /**
         * Filled only from the key spelled Possition, and kept as an unparsed String.
         */
        private String Possition;

        public String getPossition() {
            return Possition;
        }

        public void setPossition(String possition) {
            Possition = possition;
        }

        public int getIsTuanGou() {
            return IsTuanGou;
        }

        public void setIsTuanGou(int isTuanGou) {
            IsTuanGou = isTuanGou;
        }

        public int getIsMaiDan() {
            return IsMaiDan;
        }

        public void setIsMaiDan(int isMaiDan) {
            IsMaiDan = isMaiDan;
        }

        public int getIsEnableQuCan() {
            return IsEnableQuCan;
        }

        public void setIsEnableQuCan(int isEnableQuCan) {
            IsEnableQuCan = isEnableQuCan;
        }

        public String getXiukeId() {
            return XiukeId;
        }

        public void setXiukeId(String xiukeId) {
            XiukeId = xiukeId;
        }

        public String getTemplateNo() {
            return TemplateNo;
        }

        public void setTemplateNo(String templateNo) {
            TemplateNo = templateNo;
        }

        public int getIsEnableTangshi() {
            return IsEnableTangshi;
        }

        public void setIsEnableTangshi(int isEnableTangshi) {
            IsEnableTangshi = isEnableTangshi;
        }

        public int getIsEnableWaimai() {
            return IsEnableWaimai;
        }

        public void setIsEnableWaimai(int isEnableWaimai) {
            IsEnableWaimai = isEnableWaimai;
        }

        public int getIsEnableYuding() {
            return IsEnableYuding;
        }

        public void setIsEnableYuding(int isEnableYuding) {
            IsEnableYuding = isEnableYuding;
        }
    }

    /**
     * One page of the normal list: the items plus paging values as sent. Nothing here computes a
     * page count. A caller deriving one as (TotalCount + PageSize - 1) / PageSize, where 45 and 10
     * give 5, must guard PageSize 0, which is what a missing key leaves.
     */
    public static class NormalListBean {
        private int CurrentPageIndex;//当前页
        /**
         * The field is named List, the same as its type java.util.List. Type positions still
         * resolve to java.util.List, and Gson reads the JSON key List.
         */
        private List<ShowkerNormalBodyBean> List;
        private int PageSize;
        private int TotalCount;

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

        /**
         * Returns the held list itself or null, not a copy, so callers share it with the bean.
         */
        public List<ShowkerNormalBodyBean> getList() {
            return List;
        }

        public void setList(List<ShowkerNormalBodyBean> list) {
            List = list;
        }
    }


}
