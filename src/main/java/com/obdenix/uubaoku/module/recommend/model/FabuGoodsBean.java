/*
 * Models a list of entries as a tree of Serializable classes. FabuGoodsBean holds GoodsList items,
 * each with Text, a list of ImgListBean media items, a RecommendGoodsBean and a RecommendShopBean;
 * the last two stay null unless set. Each ImgListBean can in turn carry ImageTagsListBean tags
 * with LinkUrl, GoodsId, Title, IsOutGoods and two position fields. Because every class in the
 * tree implements Serializable, the whole structure can pass through Java serialization in one
 * piece. This holds only if the List objects inside are serializable too.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's structure. Adding, removing or retyping a field changes that value, and data written
 * before the change then fails to deserialize.
 */
public class FabuGoodsBean implements Serializable {

    /**
     * Public as well as exposed through accessors, and typed as a list of GoodsList, unlike
     * GoodsList.RecommendGoods, which shares the name but is a single RecommendGoodsBean. A
     * non-serializable list, such as an ArrayList subList view, makes writeObject throw
     * NotSerializableException.
     */
    public List<GoodsList> RecommendGoods;//商品

    public List<GoodsList> getRecommendGoods() {
        return RecommendGoods;
    }

    public void setRecommendGoods(List<GoodsList> recommendGoods) {
        RecommendGoods = recommendGoods;
    }

    /**
     * One entry, and this class requires none of its four fields to be set, so readers must check
     * ImgList, RecommendGoods and RecommendShop for null before use.
     */
    public static class GoodsList implements Serializable {


        private List<ImgListBean> ImgList;
        private RecommendGoodsBean RecommendGoods;//商品
        private RecommendShopBean RecommendShop;


        private String Text;

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public List<ImgListBean> getImgList() {
            return ImgList;
        }

        public void setImgList(List<ImgListBean> ImgList) {
            this.ImgList = ImgList;
        }

        public RecommendGoodsBean getRecommendGoods() {
            return RecommendGoods;
        }

        public void setRecommendGoods(RecommendGoodsBean RecommendGoods) {
            this.RecommendGoods = RecommendGoods;
        }
        public RecommendShopBean getRecommendShop() {
            return RecommendShop;
        }

        public void setRecommendShop(RecommendShopBean recommendShop) {
            RecommendShop = recommendShop;
        }


        /**
         * Has the same NavInfo and IsNav pair as APPShopNavInfoBean, plus shop text fields and an
         * IsFavorite int flag; ShopId is a String, not a number.
         */
        public static class RecommendShopBean implements Serializable{

            private String ShopDescription;
            private String ShopId;
            private String ShopImage;
            private String ShopPossition;
            private String ShopName;
            /**
             * IsFavorite and IsNav are ints rather than booleans, and an unset shop reports their
             * default of 0.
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

        public static class  RecommendGoodsBean implements Serializable {

            private String GoodsDescription;
            private String GoodsId;
            private String GoodsImage;
            /**
             * A double, so decimal amounts are approximate: 0.1 + 0.2 gives 0.30000000000000004.
             * Display code has to round or format the value, for example to two places.
             */
            private double GoodsPrice;
            private String GoodsName;

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String goodsId) {
                GoodsId = goodsId;
            }

            public String getGoodsImage() {
                return GoodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                GoodsImage = goodsImage;
            }

            public double getGoodsPrice() {
                return GoodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                GoodsPrice = goodsPrice;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getGoodsDescription() {
                return GoodsDescription;
            }

            public void setGoodsDescription(String goodsDescription) {
                GoodsDescription = goodsDescription;
            }
        }

        public static class ImgListBean implements Serializable {

            private String ImgUrl;
            /**
             * Kept as a String, so any numeric size must be parsed by the caller; this class does
             * not split or check it.
             */
            private String ImgSize;
            private String FirstFrameUrl;
            /**
             * A plain int to which this class attaches no meaning; FirstFrameUrl is a separate URL
             * stored next to ImgUrl and set on its own.
             */
            private int MediaType;
            /**
             * Null unless set; the getter returns the held list itself, so adding tags through it
             * changes this item.
             */
            private List<ImageTagsListBean> ImageTags;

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

            public List<ImageTagsListBean> getImageTags() {
                return ImageTags;
            }

            public void setImageTags(List<ImageTagsListBean> imageTags) {
                ImageTags = imageTags;
            }
            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getImgSize() {
                return ImgSize;
            }

            public void setImgSize(String imgSize) {
                ImgSize = imgSize;
            }

            public static class ImageTagsListBean implements Serializable {

                private String LinkUrl;
                private String GoodsId;
                /**
                 * Two position fields coexist, Possition as a String and VideoPossition as a long.
                 * Each is set on its own, and nothing here converts between them.
                 */
                private String Possition;
                private String Title;
                /**
                 * An int flag stored next to both GoodsId and LinkUrl; this class does not require
                 * either of them to be set for any value of the flag.
                 */
                private int IsOutGoods;
                private long VideoPossition;

                public long getVideoPossition() {
                    return VideoPossition;
                }

                public void setVideoPossition(long videoPossition) {
                    VideoPossition = videoPossition;
                }

                public int getIsOutGoods() {
                    return IsOutGoods;
                }

                public void setIsOutGoods(int isOutGoods) {
                    IsOutGoods = isOutGoods;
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
            }
        }
    }
}
