/*
 * Groups the data behind one screen: a remaining count, an end date, a paged goods list and a list
 * of users, all as plain fields. GoodsListBean repeats the paging layout used by the other page
 * beans here (total, page size, current index, list) and holds ListBean goods entries, while
 * UserListBean holds an id, nickname and face image per user. Nothing is computed or validated,
 * and each list or nested object stays null until its setter runs, so readers must check
 * GoodsList, UserList and the inner List before use.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class HuafeifenxaingBean {

    /**
     * An int that reads as 0 when never set, which cannot be told apart from a real count of zero.
     */
    private int RemainNum;
    /**
     * Despite its name, GoodsList is a single GoodsListBean wrapping a page of goods, not a List;
     * the entries are reached through getGoodsList().getList().
     */
    private GoodsListBean GoodsList;
    /**
     * getEndDate returns this same mutable Date instance, so a caller that changes it changes the
     * bean.
     */
    private Date EndDate;
    private List<UserListBean> UserList;

    public int getRemainNum() {
        return RemainNum;
    }

    public void setRemainNum(int RemainNum) {
        this.RemainNum = RemainNum;
    }

    public GoodsListBean getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(GoodsListBean GoodsList) {
        this.GoodsList = GoodsList;
    }

    public Date getEndDate() {
        return EndDate;
    }

    public void setEndDate(Date EndDate) {
        this.EndDate = EndDate;
    }

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    /**
     * Paging wrapper for the goods: TotalCount, PageSize and CurrentPageIndex are stored as given,
     * so no relation between them, such as the index staying in range, is enforced.
     */
    public static class GoodsListBean {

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
         * Has the same goods fields as HuafeiGoodsBean.ListBean except the two coupon flags, so a
         * field added to one must be added to the other separately.
         */
        public static class ListBean {

            private int EnjoinNumber;
            private int TeamBuyNum;
            /**
             * Prices are doubles with no rounding here, so format them before showing them.
             */
            private double TeamBuyPrice;
            private int TeamBuyType;
            private double OriginalPrice;
            private int PromotionId;
            private int GoodsId;
            private int SKUID;
            private String ImgUrl;
            private String GoodsName;
            private String GoodsTitle;

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String GoodsTitle) {
                this.GoodsTitle = GoodsTitle;
            }

            public int getTeamBuyNum() {
                return TeamBuyNum;
            }

            public void setTeamBuyNum(int TeamBuyNum) {
                this.TeamBuyNum = TeamBuyNum;
            }

            public double getTeamBuyPrice() {
                return TeamBuyPrice;
            }

            public void setTeamBuyPrice(double TeamBuyPrice) {
                this.TeamBuyPrice = TeamBuyPrice;
            }

            public int getTeamBuyType() {
                return TeamBuyType;
            }

            public void setTeamBuyType(int TeamBuyType) {
                this.TeamBuyType = TeamBuyType;
            }

            public double getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(double OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public int getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(int PromotionId) {
                this.PromotionId = PromotionId;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public int getSKUID() {
                return SKUID;
            }

            public void setSKUID(int SKUID) {
                this.SKUID = SKUID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }


            public int getEnjoinNumber() {
                return EnjoinNumber;
            }

            public void setEnjoinNumber(int EnjoinNumber) {
                this.EnjoinNumber = EnjoinNumber;
            }
        }
    }

    /**
     * One user per entry; UserId is an int, so it reads as 0 when never set.
     */
    public static class UserListBean {

        private int UserId;
        private String NickName;
        private String FaceImg;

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
    }
}
