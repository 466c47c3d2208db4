/*
 * Holds the data for one recommendation's detail. At the top level it keeps author fields,
 * counters and flags. Nested lists hold content blocks, comments with their replies, assistant
 * items and related entries, and one tagged-goods record sits beside them. Every class here only
 * stores fields behind accessors, so values change only through setters or whole-object
 * deserialization. The Gson annotation on the comment id shows the tree is filled from JSON. Every
 * nested class is static and Serializable, so the graph can be built without an outer instance and
 * written out with Java serialization.
 */
package com.obdenix.uubaoku.module.recommend.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization walks every field of this object. Each nested bean type must therefore stay
 * Serializable, and each List must be a serializable implementation at runtime, or writing throws
 * NotSerializableException. No serialVersionUID is declared, so adding or removing a field changes
 * the computed id, and copies serialized before the change then fail to load.
 */
public class TuijianDetailBean implements Serializable {

    /**
     * A missing key leaves this null, so code that formats or compares it must check for null
     * first.
     */
    private Date CreateTime;
    private String NickName;
    /**
     * Held as an int here, while ReplyListBean and RelateArticelBean keep their user ids as
     * String, so matching authors across them needs a conversion. A missing key leaves 0.
     */
    private int UserID;
    private String FaceImg;
    private String RecommendType;
    private String RecommendName;
    private int RecommendId;
    private int PraiseNum;
    private boolean IsFollow;//是否关注
    private boolean IsFavorite;//是否收藏
    /**
     * Its accessors are isIsPrize and setIsPrize. The other flags' accessors drop the Is prefix,
     * so look this one up by these names.
     */
    private boolean IsPrize;
    private int FavoriteNum;//收藏数
    public int getFavoriteNum() {
        return FavoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        FavoriteNum = favoriteNum;
    }
    /**
     * This is a single object, not a list. It stays null when the data carries no TagGoods value,
     * so readers must null-check it before use.
     */
    private TagGoodsBean TagGoods;
    private boolean IsNoEnjoy;
    /**
     * Defaults to true. The class has an implicit no-argument constructor, so Gson runs this
     * initializer, and the value stays true unless the JSON carries IsCloseDetail. The other
     * booleans start false.
     */
    private boolean IsCloseDetail = true;

    public boolean isNoEnjoy() {
        return IsNoEnjoy;
    }

    public void setNoEnjoy(boolean noEnjoy) {
        IsNoEnjoy = noEnjoy;
    }

    public TagGoodsBean getTagGoods() {
        return TagGoods;
    }

    public void setTagGoods(TagGoodsBean tagGoods) {
        TagGoods = tagGoods;
    }

    public boolean isCloseDetail() {
        return IsCloseDetail;
    }

    public void setCloseDetail(boolean closeDetail) {
        IsCloseDetail = closeDetail;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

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

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        PraiseNum = praiseNum;
    }

    public boolean isIsPrize() {
        return IsPrize;
    }

    public void setIsPrize(boolean isPrize) {
        IsPrize = isPrize;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRecommendType() {
        return RecommendType;
    }

    public void setRecommendType(String recommendType) {
        RecommendType = recommendType;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    /**
     * The counts are stored as sent and never compared with list sizes here. For example,
     * CommentCount may be 12 while Commentlist holds only 3 entries.
     */
    private int CommentCount;
    private int AssistantCount;
    /**
     * Nothing here initialises the lists, so each stays null, not empty, when its key is missing;
     * iterate only after a null check.
     */
    private List<ContentBean> Content;
    private List<CommentlistBean> Commentlist;
    private List<AssistantlistBean> Assistantlist;
    private List<RelateArticelBean> RelateArticel;

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getAssistantCount() {
        return AssistantCount;
    }

    public void setAssistantCount(int assistantCount) {
        AssistantCount = assistantCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setContent(List<ContentBean> content) {
        Content = content;
    }

    public List<CommentlistBean> getCommentlist() {
        return Commentlist;
    }

    public void setCommentlist(List<CommentlistBean> commentlist) {
        Commentlist = commentlist;
    }

    public List<AssistantlistBean> getAssistantlist() {
        return Assistantlist;
    }

    public void setAssistantlist(List<AssistantlistBean> assistantlist) {
        Assistantlist = assistantlist;
    }

    public List<RelateArticelBean> getRelateArticel() {
        return RelateArticel;
    }

    public void setRelateArticel(List<RelateArticelBean> relateArticel) {
        RelateArticel = relateArticel;
    }

    /**
     * One block of the detail body. Any of its goods, shop, text and image parts may be null, and
     * nothing here links which of them are set together.
     */
    public static class ContentBean implements Serializable {

        private RecommendGoodsBean RecommendGoods;
        private RecommendShopBean RecommendShop;
        private String Text;
        private List<ImgListBean> ImgList;

        public RecommendGoodsBean getRecommendGoods() {
            return RecommendGoods;
        }

        /**
         * The parameter has the same name as the field, so the this. prefix is required. Without
         * it the assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setRecommendGoods(RecommendGoodsBean RecommendGoods) {
            this.RecommendGoods = RecommendGoods;
        }

        public RecommendShopBean getRecommendShop() {
            return RecommendShop;
        }

        public void setRecommendShop(RecommendShopBean RecommendShop) {
            this.RecommendShop = RecommendShop;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public List<ImgListBean> getImgList() {
            return ImgList;
        }

        public void setImgList(List<ImgListBean> ImgList) {
            this.ImgList = ImgList;
        }

        public static class RecommendGoodsBean implements Serializable {

            /**
             * GoodsId is a String here but an int in ImageTagsBean and AssistantlistBean, so ids
             * from these classes must be converted before they are compared.
             */
            private String GoodsId;
            private String GoodsImage;
            /**
             * Held as a binary double, so a price such as 0.1 is not stored exactly; round before
             * display or summing.
             */
            private double GoodsPrice;
            private String GoodsName;
            private String GoodsDescription;

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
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

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getGoodsDescription() {
                return GoodsDescription;
            }

            public void setGoodsDescription(String GoodsDescription) {
                this.GoodsDescription = GoodsDescription;
            }
        }

        public static class RecommendShopBean implements Serializable {

            private String ShopId;
            private String ShopImage;
            private String ShopName;
            private String ShopPossition;
            private String ShopDescription;
            /**
             * Kept as an int here, while the top-level IsFavorite is a boolean. Gson expects a
             * number for this field, so a JSON true or false in this slot fails to parse.
             */
            private int IsFavorite;
            private int IsNav;
            private String NavInfo;

            public int getIsNav() {
                return IsNav;
            }

            public void setIsNav(int isNav) {
                IsNav = isNav;
            }

            public String getNavInfo() {
                return NavInfo;
            }

            public void setNavInfo(String navInfo) {
                NavInfo = navInfo;
            }

            public String getShopId() {
                return ShopId;
            }

            public void setShopId(String shopId) {
                ShopId = shopId;
            }

            public String getShopImage() {
                return ShopImage;
            }

            public void setShopImage(String shopImage) {
                ShopImage = shopImage;
            }

            public String getShopDescription() {
                return ShopDescription;
            }

            public void setShopDescription(String shopDescription) {
                ShopDescription = shopDescription;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String shopName) {
                ShopName = shopName;
            }

            public String getShopPossition() {
                return ShopPossition;
            }

            public void setShopPossition(String shopPossition) {
                ShopPossition = shopPossition;
            }

            public int getIsFavorite() {
                return IsFavorite;
            }

            public void setIsFavorite(int isFavorite) {
                IsFavorite = isFavorite;
            }
        }

        public static class ImgListBean implements Serializable {

            private String ImgUrl;
            /**
             * Kept as raw text; nothing here parses it into width and height.
             */
            private String ImgSize;
            private List<ImageTagsBean> ImageTags;
            /**
             * Only stored; which values it takes and what they mean are decided by the code that
             * reads it.
             */
            private int MediaType;
            private String FirstFrameUrl;

            public String getFirstFrameUrl() {
                return FirstFrameUrl;
            }

            public void setFirstFrameUrl(String firstFrameUrl) {
                FirstFrameUrl = firstFrameUrl;
            }

            public int getMediaType() {
                return MediaType;
            }
            public void setMediaType(int mediaType) {
                MediaType = mediaType;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * Same-named parameter as the field, hence the this. prefix.
             */
            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getImgSize() {
                return ImgSize;
            }

            public void setImgSize(String imgSize) {
                ImgSize = imgSize;
            }

            public List<ImageTagsBean> getImageTags() {
                return ImageTags;
            }

            public void setImageTags(List<ImageTagsBean> imageTags) {
                ImageTags = imageTags;
            }

            public static class ImageTagsBean implements Serializable {

                private String Title;
                private String LinkUrl;
                private int GoodsId;
                private String Possition;
                private int IsOutGoods;
                /**
                 * Held as a long here, but TagGoodsBean keeps the same-named field as a String, so
                 * moving a tag between the two needs a conversion.
                 */
                private long VideoPossition;

                public long getVideoPossition() {
                    return VideoPossition;
                }

                public void setVideoPossition(long videoPossition) {
                    VideoPossition = videoPossition;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public String getLinkUrl() {
                    return LinkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    LinkUrl = linkUrl;
                }

                public int getGoodsId() {
                    return GoodsId;
                }

                public void setGoodsId(int goodsId) {
                    GoodsId = goodsId;
                }

                public String getPossition() {
                    return Possition;
                }

                public void setPossition(String possition) {
                    Possition = possition;
                }

                public int getIsOutGoods() {
                    return IsOutGoods;
                }

                public void setIsOutGoods(int isOutGoods) {
                    IsOutGoods = isOutGoods;
                }
            }
        }
    }

    public static class CommentlistBean implements Serializable {

        /**
         * Gson fills this field from either the CommendId or the CommentId key, so both spellings
         * load. When writing JSON, Gson uses CommendId.
         */
        @SerializedName(value = "CommendId",alternate = "CommentId")
        private String CommendId;

        /**
         * A String here, while the enclosing bean's RecommendId is an int, so matching a comment
         * to its recommendation needs a conversion.
         */
        private String RecommendId;
        private int UserId;
        private String NickName;
        private String FaceImg;
        private String Message;
        private Date CreateTime;
        private int PrazeNum;
        /**
         * An int, not a boolean. With Gson, a missing key leaves 0, the same value the data may
         * use for not set.
         */
        private int IsPraze;
        /**
         * Taken as sent and never checked against ReplyList's length, which may differ from it.
         */
        private int ReplyCount;
        private List<ReplyListBean> ReplyList;
        public int getPrazeNum() {
            return PrazeNum;
        }

        public void setPrazeNum(int prazeNum) {
            PrazeNum = prazeNum;
        }

        public int getIsPraze() {
            return IsPraze;
        }

        public void setIsPraze(int isPraze) {
            IsPraze = isPraze;
        }

        public String getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(String recommendId) {
            RecommendId = recommendId;
        }

        public String getCommendId() {
            return CommendId;
        }

        public void setCommendId(String commendId) {
            CommendId = commendId;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public void setReplyCount(int replyCount) {
            ReplyCount = replyCount;
        }

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            ReplyList = replyList;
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

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }
        /**
         * Its UserId is a String, unlike the int in the enclosing comment. It carries both
         * CreateTime and ReplyTime, and nothing here relates the two.
         */
        public static class ReplyListBean implements Serializable {

            private String UserId;
            private String NickName;
            private String FaceImg;
            private String Message;
            private Date CreateTime;
            private Date ReplyTime;


            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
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

            public String getMessage() {
                return Message;
            }

            public void setMessage(String message) {
                Message = message;
            }

            public Date getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Date createTime) {
                CreateTime = createTime;
            }

            public Date getReplyTime() {
                return ReplyTime;
            }

            public void setReplyTime(Date replyTime) {
                ReplyTime = replyTime;
            }
        }
    }

    public static class AssistantlistBean implements Serializable {

        private int RecommendId;
        private int GoodsId;
        private String RecommendName;
        private String GoodsImage;
        /**
         * Both prices are doubles taken as sent. Nothing here checks that Price is at most
         * MarketPrice or computes a discount from them.
         */
        private double Price;
        private double MarketPrice;

        private int IsOutGoods;
        private int MediaType;
        public int getMediaType() {
            return MediaType;
        }

        public void setMediaType(int mediaType) {
            MediaType = mediaType;
        }

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int recommendId) {
            RecommendId = recommendId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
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

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public int getIsOutGoods() {
            return IsOutGoods;
        }

        public void setIsOutGoods(int isOutGoods) {
            IsOutGoods = isOutGoods;
        }
    }

    public static class RelateArticelBean implements Serializable{
        private int CommentNum;

        private int RecommendId;
        private String RecommendName;
        private String GoodsImage;
        /**
         * This class uses FaceImage where the others use FaceImg, so the JSON key must match this
         * spelling for the value to load.
         */
        private String FaceImage;
        private String UserId;
        private String NickName;
        private int PrazeNum;
        /**
         * Plain strings rather than ImgListBean objects, so no size, tags or media type come with
         * these images.
         */
        private List<String> ImageList;
        /**
         * Stored only; nothing here reads it to pick a layout.
         */
        private int LayOutType;

        public int getLayOutType() {
            return LayOutType;
        }

        public void setLayOutType(int layOutType) {
            LayOutType = layOutType;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int commentNum) {
            CommentNum = commentNum;
        }

        public List<String> getImageList() {
            return ImageList;
        }

        public void setImageList(List<String> imageList) {
            ImageList = imageList;
        }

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

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String faceImage) {
            FaceImage = faceImage;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public int getPrazeNum() {
            return PrazeNum;
        }

        public void setPrazeNum(int prazeNum) {
            PrazeNum = prazeNum;
        }
    }
    /**
     * Carries tag-style fields like ImageTagsBean, but with GoodsId and VideoPossition as Strings,
     * plus code, image and description. It backs the top-level TagGoods field.
     */
    public static class TagGoodsBean implements Serializable {

        private String Title;
        private String LinkUrl;
        private String GoodsId;
        private String Possition;
        private int IsOutGoods;
        private String VideoPossition;
        private String GoodsCode;
        private String GoodsImage;
        /**
         * The JSON key must be spelled GoodsDescribtion, as the field is, for Gson to fill it.
         */
        private String GoodsDescribtion;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getPossition() {
            return Possition;
        }

        public void setPossition(String possition) {
            Possition = possition;
        }

        public int getIsOutGoods() {
            return IsOutGoods;
        }

        public void setIsOutGoods(int isOutGoods) {
            IsOutGoods = isOutGoods;
        }

        public String getVideoPossition() {
            return VideoPossition;
        }

        public void setVideoPossition(String videoPossition) {
            VideoPossition = videoPossition;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public String getGoodsDescribtion() {
            return GoodsDescribtion;
        }

        public void setGoodsDescribtion(String goodsDescribtion) {
            GoodsDescribtion = goodsDescribtion;
        }
    }
}
