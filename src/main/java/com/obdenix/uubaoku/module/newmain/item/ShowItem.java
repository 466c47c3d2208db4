/*
 * Holds one page of show entries: totals and paging numbers, plus a list of entries that each
 * group a user, a main goods item, related goods and comments. Every type is a plain holder with
 * public upper-camel-case fields and accessors that read or write them with no checks, copying or
 * defaults. Any field never set stays null, false or zero. Lists and dates are stored and returned
 * by reference, so a caller that changes a returned list changes the bean.
 */
package com.obdenix.uubaoku.module.newmain.item;

import java.util.Date;
import java.util.List;

public class ShowItem {

    /**
     * Paging figures are kept as given; nothing here relates TotalCount, PageSize and
     * CurrentPageIndex to each other or to the size of the list.
     */
    public int TotalCount;
    public int PageSize;
    public int CurrentPageIndex;
    /**
     * Written as java.util.List because the field itself is named List; in an expression, the
     * simple name would mean this field rather than the type.
     */
    public java.util.List<ShowItem.ListBean> List;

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

    public java.util.List<ShowItem.ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ShowItem.ListBean> List) {
        this.List = List;
    }

    /**
     * One entry: ShowUser and ShowGoods are single objects and the other two are lists, and any of
     * them is null until set.
     */
    public static class ListBean {

        public ShowItem.ListBean.ShowUserBean ShowUser;
        public ShowItem.ListBean.ShowGoodsBean ShowGoods;
        /**
         * Code reading either list must allow for null as well as for an empty list.
         */
        public java.util.List<ShowItem.ListBean.AssitantShowGoodsListBean> AssitantShowGoodsList;
        public java.util.List<ShowItem.ListBean.ShowGoodsCommentListBean> ShowGoodsCommentList;

        public ShowItem.ListBean.ShowUserBean getShowUser() {
            return ShowUser;
        }

        public void setShowUser(ShowItem.ListBean.ShowUserBean ShowUser) {
            this.ShowUser = ShowUser;
        }

        public ShowItem.ListBean.ShowGoodsBean getShowGoods() {
            return ShowGoods;
        }

        public void setShowGoods(ShowItem.ListBean.ShowGoodsBean ShowGoods) {
            this.ShowGoods = ShowGoods;
        }

        public java.util.List<ShowItem.ListBean.AssitantShowGoodsListBean> getAssitantShowGoodsList() {
            return AssitantShowGoodsList;
        }

        public void setAssitantShowGoodsList(java.util.List<ShowItem.ListBean.AssitantShowGoodsListBean> AssitantShowGoodsList) {
            this.AssitantShowGoodsList = AssitantShowGoodsList;
        }

        public java.util.List<ShowItem.ListBean.ShowGoodsCommentListBean> getShowGoodsCommentList() {
            return ShowGoodsCommentList;
        }

        public void setShowGoodsCommentList(java.util.List<ShowItem.ListBean.ShowGoodsCommentListBean> ShowGoodsCommentList) {
            this.ShowGoodsCommentList = ShowGoodsCommentList;
        }

        /**
         * The entry's user: nickname, id, FaceImg and RecommendDgreeName, all held as text.
         */
        public static class ShowUserBean {

            public String NickName;
            public String UserId;
            public String FaceImg;
            public String RecommendDgreeName;

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getFaceImg() {
                return FaceImg;
            }

            public void setFaceImg(String FaceImg) {
                this.FaceImg = FaceImg;
            }

            public String getRecommendDgreeName() {
                return RecommendDgreeName;
            }

            public void setRecommendDgreeName(String RecommendDgreeName) {
                this.RecommendDgreeName = RecommendDgreeName;
            }
        }

        public static class ShowGoodsBean {

            /**
             * Counts such as CommentNum, PraiseNum, SaleNum and StarNum are strings, so code that
             * changes a count must parse it and write the text back.
             */
            public String CommentNum;
            public String PraiseNum;
            /**
             * The only boolean in the entry. Its accessors use the isPraise/setPraise form, and
             * the setter assigns without this because its parameter is named praise.
             */
            public boolean IsPraise;
            public String RecommendID;
            public String ShowGoodsID;
            public String RecommendType;
            public String RecommendName;
            public String Price;
            public String SaleNum;
            public String StarNum;
            /**
             * A Date here but a String in AssitantShowGoodsListBean, so the two creation times
             * need different handling when they are shown.
             */
            public Date CreateTime;
            /**
             * Declared with the imported List, while the getter below spells out java.util.List
             * for the same type.
             */
            public List<String> ImgUrlList;

            public boolean isPraise() {
                return IsPraise;
            }

            public void setPraise(boolean praise) {
                IsPraise = praise;
            }

            public String getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(String CommentNum) {
                this.CommentNum = CommentNum;
            }

            public String getPraiseNum() {
                return PraiseNum;
            }

            public void setPraiseNum(String PraiseNum) {
                this.PraiseNum = PraiseNum;
            }

            public String getRecommendID() {
                return RecommendID;
            }

            public void setRecommendID(String RecommendID) {
                this.RecommendID = RecommendID;
            }

            public String getShowGoodsID() {
                return ShowGoodsID;
            }

            public void setShowGoodsID(String ShowGoodsID) {
                this.ShowGoodsID = ShowGoodsID;
            }

            public String getRecommendType() {
                return RecommendType;
            }

            public void setRecommendType(String RecommendType) {
                this.RecommendType = RecommendType;
            }

            public String getRecommendName() {
                return RecommendName;
            }

            public void setRecommendName(String RecommendName) {
                this.RecommendName = RecommendName;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(String SaleNum) {
                this.SaleNum = SaleNum;
            }

            public String getStarNum() {
                return StarNum;
            }

            public void setStarNum(String StarNum) {
                this.StarNum = StarNum;
            }

            public Date getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Date CreateTime) {
                this.CreateTime = CreateTime;
            }

            public java.util.List<String> getImgUrlList() {
                return ImgUrlList;
            }

            public void setImgUrlList(List<String> ImgUrlList) {
                this.ImgUrlList = ImgUrlList;
            }
        }

        /**
         * Carries the same goods fields as ShowGoodsBean except CommentNum, PraiseNum and
         * IsPraise, with CreateTime kept as raw text.
         */
        public static class AssitantShowGoodsListBean {

            public String RecommendID;
            public String ShowGoodsID;
            public String RecommendType;
            /**
             * Price, SaleNum and StarNum are text here too, as in ShowGoodsBean.
             */
            public String Price;
            public String SaleNum;
            public String StarNum;
            public String RecommendName;
            public String CreateTime;
            public java.util.List<String> ImgUrlList;

            public String getRecommendID() {
                return RecommendID;
            }

            public void setRecommendID(String RecommendID) {
                this.RecommendID = RecommendID;
            }

            public String getShowGoodsID() {
                return ShowGoodsID;
            }

            public void setShowGoodsID(String ShowGoodsID) {
                this.ShowGoodsID = ShowGoodsID;
            }

            public String getRecommendType() {
                return RecommendType;
            }

            public void setRecommendType(String RecommendType) {
                this.RecommendType = RecommendType;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getSaleNum() {
                return SaleNum;
            }

            public void setSaleNum(String SaleNum) {
                this.SaleNum = SaleNum;
            }

            public String getStarNum() {
                return StarNum;
            }

            public void setStarNum(String StarNum) {
                this.StarNum = StarNum;
            }

            public String getRecommendName() {
                return RecommendName;
            }

            public void setRecommendName(String RecommendName) {
                this.RecommendName = RecommendName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            /**
             * Stores the text as given; no date parsing happens here.
             */
            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public java.util.List<String> getImgUrlList() {
                return ImgUrlList;
            }

            public void setImgUrlList(List<String> ImgUrlList) {
                this.ImgUrlList = ImgUrlList;
            }
        }

        /**
         * One comment on the entry: the author's id, nickname and FaceImg, and the Message text.
         */
        public static class ShowGoodsCommentListBean {

            public String UserId;
            public String NickName;
            public String FaceImg;
            public String Message;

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
    }
}
