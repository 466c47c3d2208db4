/*
 * Models a two-part choice list read with Gson: TopGoodLost is a list of ranked goods, and
 * UserLike is a list of rooms with their hosts and goods. Fields without @SerializedName are
 * matched to JSON keys by their exact field names under Gson's default naming, so renaming a field
 * changes the key it reads. The goods in UserLike reuse the top-level GetGoodsInfoByIdsBean, whose
 * annotations accept more key spellings than the local GoodEntityBean used by TopGoodLost. Each
 * list stays null until it is set or filled.
 */
package com.obdenix.uubaoku.module.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetChoiceListBean {


    /**
     * Each element wraps one good in a GoodEntityBean, together with its room and sort fields.
     */
    private List<TopGoodLostBean> TopGoodLost;
    /**
     * Each element describes one room, its host and the goods shown in it.
     */
    private List<UserLikeBean> UserLike;

    public List<TopGoodLostBean> getTopGoodLost() {
        return TopGoodLost;
    }

    public void setTopGoodLost(List<TopGoodLostBean> topGoodLost) {
        TopGoodLost = topGoodLost;
    }

    public List<UserLikeBean> getUserLike() {
        return UserLike;
    }

    public void setUserLike(List<UserLikeBean> userLike) {
        UserLike = userLike;
    }

    /**
     * Holds the ids and order data for one good, while its display data sits in the nested
     * GoodEntity.
     */
    public static class TopGoodLostBean {

        private int GoodType;
        /**
         * The sort value is kept as a String, so any ordering by it must parse it first.
         */
        private String SortNo;
        private GoodEntityBean GoodEntity;
        private String RoomID;
        private String GoodsID;

        public int getGoodType() {
            return GoodType;
        }

        public void setGoodType(int GoodType) {
            this.GoodType = GoodType;
        }

        public String getSortNo() {
            return SortNo;
        }

        public void setSortNo(String SortNo) {
            this.SortNo = SortNo;
        }

        public GoodEntityBean getGoodEntity() {
            return GoodEntity;
        }

        public void setGoodEntity(GoodEntityBean GoodEntity) {
            this.GoodEntity = GoodEntity;
        }

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String RoomID) {
            this.RoomID = RoomID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        /**
         * This type is separate from GetGoodsInfoByIdsBean.GoodEntityBean. Only ImgUrl accepts an
         * alternate key here, so a price sent as DistributionPrice or a count sent as SaleNum is
         * not read into this bean.
         */
        public static class GoodEntityBean {

            private String GoodsName;
            /**
             * A primitive double, so a missing price leaves it at 0.0, not null.
             */
            private double MemberPrice;
            /**
             * Gson reads either "ImgUrl" or "ImageUrl" into this field but always writes "ImgUrl".
             * If both keys appear, Gson keeps the last one it processes.
             */
            @SerializedName(value = "ImgUrl", alternate = {"ImageUrl"})
            private String ImgUrl;
            /**
             * The sales count is kept as a String, not a number.
             */
            private String SellNum;

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public double getMemberPrice() {
                return MemberPrice;
            }

            public void setMemberPrice(double MemberPrice) {
                this.MemberPrice = MemberPrice;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getSellNum() {
                return SellNum;
            }

            public void setSellNum(String SellNum) {
                this.SellNum = SellNum;
            }
        }

    }

    /**
     * Matches LiveListBean.DataListBean field for field, except that GoodList holds
     * GetGoodsInfoByIdsBean items instead of LiveListBean's GoodListBean.
     */
    public static class UserLikeBean {

        private String RoomID;
        private String RoomCover;
        private String RoomName;
        /**
         * Both counts on this line and the next are Strings here, while GetLiveBean holds
         * BrowseNumber as an int and PraiseNumber as a long.
         */
        private String BrowseNumber;
        private String PraiseNumber;
        private XiuKeBean XiuKe;
        /**
         * Reuses GetGoodsInfoByIdsBean, so the alternate keys declared there (GoodsType,
         * GoodsEntity, DistributionPrice, SaleNum, ImageUrl) apply to these goods as well.
         */
        private List<GetGoodsInfoByIdsBean> GoodList;

        public List<GetGoodsInfoByIdsBean> getGoodList() {
            return GoodList;
        }

        public void setGoodList(List<GetGoodsInfoByIdsBean> goodList) {
            GoodList = goodList;
        }

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String RoomID) {
            this.RoomID = RoomID;
        }

        public String getRoomCover() {
            return RoomCover;
        }

        public void setRoomCover(String RoomCover) {
            this.RoomCover = RoomCover;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public String getBrowseNumber() {
            return BrowseNumber;
        }

        public void setBrowseNumber(String BrowseNumber) {
            this.BrowseNumber = BrowseNumber;
        }

        public String getPraiseNumber() {
            return PraiseNumber;
        }

        public void setPraiseNumber(String PraiseNumber) {
            this.PraiseNumber = PraiseNumber;
        }

        public XiuKeBean getXiuKe() {
            return XiuKe;
        }

        public void setXiuKe(XiuKeBean XiuKe) {
            this.XiuKe = XiuKe;
        }


        /**
         * Holds the id, name and logo of the host that UserLikeBean points to. Note the spellings
         * XiuKeID and XiukeName, which are exact field names that must match the incoming keys.
         */
        public static class XiuKeBean {

            private String XiuKeID;
            private String XiukeName;
            private String XiukeLogo;

            public String getXiuKeID() {
                return XiuKeID;
            }

            public void setXiuKeID(String XiuKeID) {
                this.XiuKeID = XiuKeID;
            }

            public String getXiukeName() {
                return XiukeName;
            }

            public void setXiukeName(String XiukeName) {
                this.XiukeName = XiukeName;
            }

            public String getXiukeLogo() {
                return XiukeLogo;
            }

            public void setXiukeLogo(String XiukeLogo) {
                this.XiukeLogo = XiukeLogo;
            }
        }


    }
}
