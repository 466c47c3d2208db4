/*
 * Holds a profile made of strings (face image, nick name, recommend degree and its image URL,
 * concern and fan counts), a follow flag and a favorite count, together with a page of
 * recommendation entries in the nested RecommendListBean. The outer object implements Parcelable,
 * and CREATOR rebuilds it through the protected Parcel constructor, which reads values in the
 * exact order writeToParcel writes them. RecommendListBean carries paging numbers and a list of
 * ListBean entries. Each ListBean is one recommendation with counts, a star rating, a type, a
 * creation date and praise and favorite state, the data RecommendGoodsItemViewProvider binds into
 * a row.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.Date;
import java.util.List;

public class RecommendGoodsItem extends BaseBean implements Parcelable {

    private String FaceImg;
    private String NickName;
    private String RecommenDegree;
    private String RecommenDegreeImgUrl;
    /**
     * ConcernNum and FanNum are kept as text rather than numbers, so nothing here parses them, and
     * they travel through the Parcel as strings.
     */
    private String ConcernNum;
    private String FanNum;
    /**
     * IsFollow crosses the Parcel as a single byte: 1 for true and 0 for false.
     */
    private boolean IsFollow;

    public int getFavoriteNum() {
        return FavoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        FavoriteNum = favoriteNum;
    }

    private int FavoriteNum;
    /**
     * RecommendList wraps the paging numbers and the entries that are shown as rows.
     */
    private RecommendListBean RecommendList;

    public String getConcernNum() {
        return ConcernNum;
    }

    public void setConcernNum(String concernNum) {
        ConcernNum = concernNum;
    }

    public String getFanNum() {
        return FanNum;
    }

    public void setFanNum(String fanNum) {
        FanNum = fanNum;
    }


    /**
     * Rebuilds an item by reading six strings and then one byte, in the same order writeToParcel
     * wrote them. Reading in any other order would shift values into the wrong fields, so that
     * FaceImg would receive the NickName text, for example.
     */
    protected RecommendGoodsItem(Parcel in) {
        FaceImg = in.readString();
        NickName = in.readString();
        RecommenDegree = in.readString();
        RecommenDegreeImgUrl = in.readString();
        ConcernNum=in.readString();
        FanNum=in.readString();
        // Any nonzero byte means true, so the 1 written for true gives IsFollow true and the 0
        // written for false gives false.
        IsFollow = in.readByte() != 0;
    }

    /**
     * Writes FaceImg, NickName, RecommenDegree, RecommenDegreeImgUrl, ConcernNum and FanNum as
     * strings, then IsFollow as one byte. A value added here must be read at the same point in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FaceImg);
        dest.writeString(NickName);
        dest.writeString(RecommenDegree);
        dest.writeString(RecommenDegreeImgUrl);
        dest.writeString(ConcernNum);
        dest.writeString(FanNum);
        dest.writeByte((byte) (IsFollow ? 1 : 0));
    }

    /**
     * Returns 0 because the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract looks up this static CREATOR to rebuild items. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<RecommendGoodsItem> CREATOR = new Creator<RecommendGoodsItem>() {
        @Override
        public RecommendGoodsItem createFromParcel(Parcel in) {
            return new RecommendGoodsItem(in);
        }

        @Override
        public RecommendGoodsItem[] newArray(int size) {
            return new RecommendGoodsItem[size];
        }
    };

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

    public String getRecommenDegree() {
        return RecommenDegree;
    }

    public void setRecommenDegree(String RecommenDegree) {
        this.RecommenDegree = RecommenDegree;
    }

    public String getRecommenDegreeImgUrl() {
        return RecommenDegreeImgUrl;
    }

    public void setRecommenDegreeImgUrl(String RecommenDegreeImgUrl) {
        this.RecommenDegreeImgUrl = RecommenDegreeImgUrl;
    }

    /**
     * isIsFollow and setIsFollow read and write the same flag that the Parcel stores as a byte.
     */
    public boolean isIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean IsFollow) {
        this.IsFollow = IsFollow;
    }

    public RecommendListBean getRecommendList() {
        return RecommendList;
    }

    public void setRecommendList(RecommendListBean RecommendList) {
        this.RecommendList = RecommendList;
    }

    /**
     * Paging wrapper: TotalCount, PageSize and CurrentPageIndex describe the page and List holds
     * its entries. The class only stores these values and checks no relation between them, such as
     * List's size against PageSize.
     */
    public static class RecommendListBean {

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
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
         * One recommendation entry. RecommendGoodsItemViewProvider compares RecommendType with "1"
         * or "2" and StarNum with "0" to "5" as strings. It takes CommentNum as text and turns the
         * int PraiseNum into text before passing both to the popup.
         */
        public static class ListBean {
            private String RecommendId;


            private String CommentNum;
            private int PraiseNum;
            private Date CreateTime;
            private String RecommendName;
            private String RecommendType;
            private String StarNum;
            private String ShowGoodsID;
            /**
             * ImgList is one String, not a list, and nothing here splits it into separate URLs.
             */
            private String ImgList;
            private int MediaType;
            private boolean IsPraise;
            private int FavoriteNum;
            /**
             * IsFavorite is an int, unlike the boolean IsPraise, and nothing in this class
             * interprets its values.
             */
            private int IsFavorite;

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

            public boolean isPraise() {
                return IsPraise;
            }

            public void setPraise(boolean praise) {
                IsPraise = praise;
            }

            public int getPraiseNum() {
                return PraiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                PraiseNum = praiseNum;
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

            public void setCreateTime(Date CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getRecommendName() {
                return RecommendName;
            }

            public void setRecommendName(String RecommendName) {
                this.RecommendName = RecommendName;
            }

            public String getRecommendType() {
                return RecommendType;
            }

            public void setRecommendType(String RecommendType) {
                this.RecommendType = RecommendType;
            }

            public String getStarNum() {
                return StarNum;
            }

            public void setStarNum(String StarNum) {
                this.StarNum = StarNum;
            }

            public String getShowGoodsID() {
                return ShowGoodsID;
            }

            public void setShowGoodsID(String ShowGoodsID) {
                this.ShowGoodsID = ShowGoodsID;
            }

            public String getImgList() {
                return ImgList;
            }

            public void setImgList(String ImgList) {
                this.ImgList = ImgList;
            }
        }
    }
}
