/*
 * Holds the data for one recommendation's detail view: the author's fields, an ordered list of
 * content blocks, a comment list and a list of further recommendations. Each content block can
 * carry text, one goods record and a list of images, so one post can mix prose, products and
 * pictures. Every method only reads or writes one field, with no checks, copying or derived
 * values, so calls may come in any order. Values are only as complete as whatever filled them;
 * unset references stay null, booleans false and the double price zero.
 */
package com.obdenix.uubaoku.module.recommend.item;

import java.util.Date;
import java.util.List;

/**
 * Owns no behaviour beyond its fields; the three list fields are the only way to reach the nested
 * bean types from an instance.
 */
public class ShowGoodsDetailItem {

    private String RecommendId;
    private String RecommendName;
    private String UserID;
    /**
     * Counts such as this one and PraiseNum are kept as text, so a caller doing arithmetic must
     * parse them and handle null or non-numeric values itself.
     */
    private String StarNum;
    private String PraiseNum;
    /**
     * Under JavaBean naming the accessor isIsPrize exposes this as a property called isPrize, not
     * IsPrize; tools that rely on introspection will see that name.
     */
    private boolean IsPrize;
    private String FaceImg;
    private String NickName;
    /**
     * Order of this list is the order blocks are handed over; nothing here sorts or filters it.
     */
    private List<ContentBean> Content;
    private List<CommentlistBean> Commentlist;
    /**
     * Entries repeat summary fields (ids, names, counts, image) of other recommendations rather
     * than nesting full ShowGoodsDetailItem objects.
     */
    private List<AssistantlistBean> Assistantlist;

    public String getRecommendId() {
        return RecommendId;
    }

    public void setRecommendId(String RecommendId) {
        this.RecommendId = RecommendId;
    }

    public String getRecommendName() {
        return RecommendName;
    }

    public void setRecommendName(String RecommendName) {
        this.RecommendName = RecommendName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getStarNum() {
        return StarNum;
    }

    public void setStarNum(String StarNum) {
        this.StarNum = StarNum;
    }

    public String getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(String PraiseNum) {
        this.PraiseNum = PraiseNum;
    }

    public boolean isIsPrize() {
        return IsPrize;
    }

    public void setIsPrize(boolean IsPrize) {
        this.IsPrize = IsPrize;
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

    /**
     * Returns the stored reference itself, so changes made to the returned list change this
     * object's content too; the same holds for the other list getters.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    /**
     * Stores the given list as is, without copying; passing null leaves the field null, and later
     * getContent callers must expect that.
     */
    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public List<CommentlistBean> getCommentlist() {
        return Commentlist;
    }

    public void setCommentlist(List<CommentlistBean> Commentlist) {
        this.Commentlist = Commentlist;
    }

    public List<AssistantlistBean> getAssistantlist() {
        return Assistantlist;
    }

    public void setAssistantlist(List<AssistantlistBean> assistantlist) {
        Assistantlist = assistantlist;
    }

    /**
     * Static nested, so instances can be built without an outer ShowGoodsDetailItem; any of its
     * three parts may be absent, since nothing requires text, goods or images to be set.
     */
    public static class ContentBean {

        private String Text;
        private GoodsInfoBean GoodsInfo;
        private List<ImgListBean> ImgList;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public GoodsInfoBean getGoodsInfo() {
            return GoodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
            this.GoodsInfo = GoodsInfo;
        }

        public List<ImgListBean> getImgList() {
            return ImgList;
        }

        public void setImgList(List<ImgListBean> ImgList) {
            this.ImgList = ImgList;
        }

        /**
         * One product shown inside a content block, with its id, name, image, price, sales count,
         * stock flag and default SKU id.
         */
        public static class GoodsInfoBean {

            private String GoodsId;
            private String GoodsName;
            private String GoodsImg;
            /**
             * Held as a double here while AssistantlistBean keeps its price as a String, so code
             * that formats both must treat the two types separately; an unset value reads as 0.0.
             */
            private double Price;
            private String SaleNum;
            /**
             * An unset value reads as false, so missing data looks the same as a product that is
             * not flagged.
             */
            private boolean IsOutGoods;
            private String DefaultSkuid;

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getGoodsImg() {
                return GoodsImg;
            }

            public void setGoodsImg(String GoodsImg) {
                this.GoodsImg = GoodsImg;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public String getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(String SaleNum) {
                this.SaleNum = SaleNum;
            }

            /**
             * JavaBean introspection derives the property name isOutGoods from this accessor.
             */
            public boolean isIsOutGoods() {
                return IsOutGoods;
            }

            public void setIsOutGoods(boolean IsOutGoods) {
                this.IsOutGoods = IsOutGoods;
            }

            public String getDefaultSkuid() {
                return DefaultSkuid;
            }

            public void setDefaultSkuid(String defaultSkuid) {
                DefaultSkuid = defaultSkuid;
            }
        }

        /**
         * Both the image address and its size are plain strings; nothing here parses the size or
         * checks the URL.
         */
        public static class ImgListBean {

            private String ImgUrl;
            private String ImgSize;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getImgSize() {
                return ImgSize;
            }

            public void setImgSize(String ImgSize) {
                this.ImgSize = ImgSize;
            }
        }
    }

    /**
     * One comment on the recommendation: who wrote it (id, nickname, avatar), the message and
     * when.
     */
    public static class CommentlistBean {

        /**
         * Stored as a java.util.Date, which is mutable; the setter and getter pass the same
         * instance through, so changing it afterwards changes this comment's time.
         */
        private Date CreateTime;
        private String UserId;
        private String NickName;
        private String FaceImg;
        private String Message;

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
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
    }

    /**
     * Summary of another recommendation listed alongside this one, including its type, counts,
     * image and a linked goods id and name.
     */
    public static class AssistantlistBean {

        private String RecommendId;
        private String UserId;
        private String RecommendName;
        private String RecommendType;
        /**
         * Spelled differently from PraiseNum in the outer class, so code copying between the two
         * must map the names by hand.
         */
        private String PraseNum;
        private String CommentNum;
        private Date CreateTime;
        private String FaceImg;
        private String ImgUrl;
        /**
         * Kept as text, unlike GoodsInfoBean's double price, so comparing or adding prices needs
         * parsing first.
         */
        private String Price;
        private String SaleNum;
        private String GoodsId;
        private String GoodsName;

        /**
         * Accessors here follow the lower-case parameter style, but each still sets exactly one
         * field with no side effects.
         */
        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getRecommendType() {
            return RecommendType;
        }

        public void setRecommendType(String recommendType) {
            RecommendType = recommendType;
        }

        public String getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(String recommendId) {
            RecommendId = recommendId;
        }

        public String getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(String commentNum) {
            CommentNum = commentNum;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date createTime) {
            CreateTime = createTime;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String faceImg) {
            FaceImg = faceImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getPraseNum() {
            return PraseNum;
        }

        public void setPraseNum(String praseNum) {
            PraseNum = praseNum;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String recommendName) {
            RecommendName = recommendName;
        }

        public String getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(String saleNum) {
            SaleNum = saleNum;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }
}
