/*
 * Models one page of live rooms. PageSize and Total describe the paging, and DataList holds one
 * entry per room, with its cover, name, counts, host and goods. Each room's goods use this file's
 * own GoodListBean, with a BuyPrice and a single image key. This differs from
 * GetChoiceListBean.UserLikeBean, which has the same room fields but holds GetGoodsInfoByIdsBean
 * goods. All members only store and return values.
 */
package com.obdenix.uubaoku.module.livestream.model;

import java.util.List;

public class LiveListBean {

    /**
     * Primitive ints that read 0 until set.
     */
    private int PageSize;
    private int Total;
    private List<DataListBean> DataList;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    /**
     * Same room fields as GetChoiceListBean.UserLikeBean, but GoodList here is typed to the nested
     * GoodListBean.
     */
    public static class DataListBean {

        private String RoomID;
        private String RoomCover;
        private String RoomName;
        /**
         * Both counts on this line and the next are Strings, so sorting or summing them needs
         * parsing.
         */
        private String BrowseNumber;
        private String PraiseNumber;
        /**
         * Stays null until set, so callers must check it before reading the host's name or logo.
         */
        private XiuKeBean XiuKe;
        /**
         * Holds flat GoodListBean items with no nested entity, sort value or type.
         */
        private List<GoodListBean> GoodList;

        public List<GoodListBean> getGoodList() {
            return GoodList;
        }

        public void setGoodList(List<GoodListBean> GoodList) {
            this.GoodList = GoodList;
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
         * Holds the same three host fields as GetChoiceListBean.UserLikeBean.XiuKeBean, but is a
         * separate type, so one cannot be assigned to the other.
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

        /**
         * Carries the goods id, name, price and image directly, instead of inside a nested entity
         * as GetGoodsInfoByIdsBean does.
         */
        public static class GoodListBean {

            private String GoodsID;
            private String GoodsName;
            /**
             * A primitive double, so a missing price reads 0.0. No alternate key names are
             * declared for it.
             */
            private double BuyPrice;
            private String ImgUrl;

            public String getGoodsID() {
                return GoodsID;
            }

            public void setGoodsID(String GoodsID) {
                this.GoodsID = GoodsID;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public double getBuyPrice() {
                return BuyPrice;
            }

            public void setBuyPrice(double BuyPrice) {
                this.BuyPrice = BuyPrice;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
