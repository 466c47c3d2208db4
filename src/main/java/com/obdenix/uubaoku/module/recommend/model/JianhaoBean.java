/*
 * Holds one page of recommendation entries as plain mutable data. The outer object carries the
 * page position, page size and total count, and its List holds ListBean entries. Each entry can
 * point to tagged goods and to a list of assistant goods entries. Nothing here fetches, checks or
 * computes: every getter returns the stored value or reference and every setter overwrites it, so
 * a caller can fill and read the object in any order. Until set, fields keep Java defaults: 0 for
 * ints, false for booleans, and null for strings, dates and lists.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.Date;
import java.util.List;

public class JianhaoBean {

    /**
     * The paging numbers are stored as given, with no check that CurrentPageIndex and PageSize
     * agree with TotalCount or with the size of List, and nothing here fixes whether the index
     * starts at 0 or 1.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The field shares its name with the java.util.List type. Java reads the name as the field
     * where a value is expected and as the type where a type is expected, so both uses compile
     * side by side.
     */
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; it is null until setList is called.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One recommendation entry. Counts and flags are stored as given and never updated here, so
     * changing PraiseNum does not touch IsPraise, and the reverse holds too.
     */
    public static class ListBean {

        private int RecommendID;
        private String RecommendContent;
        private int RecommendType;
        private String RecommendName;
        /**
         * CreateTime is a mutable Date and getCreateTime hands back the same object, so calling
         * setTime on the returned value also changes this entry.
         */
        private Date CreateTime;
        private int UserId;
        private String FaceImg;
        private String NickName;
        /**
         * IsPraise is a boolean, so its getter follows the isX bean pattern and is named
         * isIsPraise; IsFavorite below is an int, and this class defines no values for it.
         */
        private boolean IsPraise;
        private List<String> ImgUrlList;
        private int FavoriteNum;
        private int PraiseNum;
        private int IsFavorite;//是否收藏


        private String VideoUrl;
        private int MediaType;
        private String FirstFrameUrl;
        private List<AssitantShowGoodsListBean> AssitantShowGoodsList;

        /**
         * Typed with the TagGoodsBean nested in TuijianDetailBean, not the TagGoodsBean nested in
         * this class. The two are separate types, so an instance of one cannot be assigned here in
         * place of the other.
         */
        private TuijianDetailBean.TagGoodsBean TagGoods;

        public TuijianDetailBean.TagGoodsBean getTagGoods() {
            return TagGoods;
        }

        public void setTagGoods(TuijianDetailBean.TagGoodsBean tagGoods) {
            TagGoods = tagGoods;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public int getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            PraiseNum = praiseNum;
        }

        public int getFavoriteNum() {
            return FavoriteNum;
        }

        public void setFavoriteNum(int favoriteNum) {
            FavoriteNum = favoriteNum;
        }

        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            IsFavorite = isFavorite;
        }

        public int getMediaType() {
            return MediaType;
        }

        public void setMediaType(int mediaType) {
            MediaType = mediaType;
        }

        public String getFirstFrameUrl() {
            return FirstFrameUrl;
        }

        public void setFirstFrameUrl(String firstFrameUrl) {
            FirstFrameUrl = firstFrameUrl;
        }

        public String getRecommendContent() {
            return RecommendContent;
        }

        public void setRecommendContent(String RecommendContent) {
            this.RecommendContent = RecommendContent;
        }

        public int getRecommendID() {
            return RecommendID;
        }

        public void setRecommendID(int RecommendID) {
            this.RecommendID = RecommendID;
        }

        public int getRecommendType() {
            return RecommendType;
        }

        public void setRecommendType(int RecommendType) {
            this.RecommendType = RecommendType;
        }

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String RecommendName) {
            this.RecommendName = RecommendName;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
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

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public List<String> getImgUrlList() {
            return ImgUrlList;
        }

        public void setImgUrlList(List<String> ImgUrlList) {
            this.ImgUrlList = ImgUrlList;
        }

        public List<AssitantShowGoodsListBean> getAssitantShowGoodsList() {
            return AssitantShowGoodsList;
        }

        public void setAssitantShowGoodsList(List<AssitantShowGoodsListBean> assitantShowGoodsList) {
            AssitantShowGoodsList = assitantShowGoodsList;
        }

        /**
         * Goods details for one tagged item. Both position values are plain strings whose format
         * is not checked here, and IsOutGoods is an int whose values this class does not define.
         */
        public static class TagGoodsBean {

            private String Title;
            private String LinkUrl;
            private String GoodsId;
            private String Possition;
            private int IsOutGoods;
            private String VideoPossition;
            private String GoodsCode;
            private String GoodsImage;
            private String GoodsDescribtion;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getLinkUrl() {
                return LinkUrl;
            }

            public void setLinkUrl(String LinkUrl) {
                this.LinkUrl = LinkUrl;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getPossition() {
                return Possition;
            }

            public void setPossition(String Possition) {
                this.Possition = Possition;
            }

            public int getIsOutGoods() {
                return IsOutGoods;
            }

            public void setIsOutGoods(int IsOutGoods) {
                this.IsOutGoods = IsOutGoods;
            }

            public String getVideoPossition() {
                return VideoPossition;
            }

            public void setVideoPossition(String VideoPossition) {
                this.VideoPossition = VideoPossition;
            }

            public String getGoodsCode() {
                return GoodsCode;
            }

            public void setGoodsCode(String GoodsCode) {
                this.GoodsCode = GoodsCode;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String GoodsImage) {
                this.GoodsImage = GoodsImage;
            }

            public String getGoodsDescribtion() {
                return GoodsDescribtion;
            }

            public void setGoodsDescribtion(String GoodsDescribtion) {
                this.GoodsDescribtion = GoodsDescribtion;
            }
        }

        /**
         * Declared without static, so each instance is an inner object that holds a reference to
         * an enclosing ListBean and must be created through one, as in entry.new
         * AssitantShowGoodsListBean(). The other nested beans here need no outer instance.
         */
        public class AssitantShowGoodsListBean {
            private String RecommendId;
            private String GoodsId;
            private String RecommendName;
            private String GoodsImage;
            /**
             * Price and MarketPrice are strings, so comparing or adding them needs parsing first,
             * and parsing fails on text that is not a number. IsOutGoods is a string here but an
             * int in TagGoodsBean.
             */
            private String Price;
            private String MarketPrice;
            private String IsOutGoods;

            public String getRecommendId() {
                return RecommendId;
            }

            public void setRecommendId(String recommendId) {
                RecommendId = recommendId;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String goodsId) {
                GoodsId = goodsId;
            }

            public String getRecommendName() {
                return RecommendName;
            }

            public void setRecommendName(String recommendName) {
                RecommendName = recommendName;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                GoodsImage = goodsImage;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public String getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                MarketPrice = marketPrice;
            }

            public String getIsOutGoods() {
                return IsOutGoods;
            }

            public void setIsOutGoods(String isOutGoods) {
                IsOutGoods = isOutGoods;
            }
        }

    }
}
