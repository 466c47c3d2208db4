/*
 * Describes one TeamBuy goods item: shop info, TeamBuy counts, type and prices, stock and sale
 * figures, a buy limit, a start and end Date, image strings, and one page of team entries. The
 * nested ShopInfoBean holds the shop, and TeamInfoBean wraps a page of ListBean entries together
 * with its page index, page size and total count. All accessors store and return values or
 * references as given, and nothing is computed, checked or copied.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;
import java.util.List;

public class CateringGroupGoodsDetailBean {

    private ShopInfoBean ShopInfo;
    private int TeamBuyNum;
    private int TeamBuyType;
    private String Description;
    private String GoodsName;

    /**
     * YouDian is a String here, unlike the int YouDian in CateringDianCanOrderSettle, so moving a
     * value between the two needs parsing or formatting.
     */
    public String getYouDian() {
        return YouDian;
    }

    public void setYouDian(String youDian) {
        YouDian = youDian;
    }

    /**
     * Declared after its accessors; the placement has no effect in Java.
     */
    private String YouDian;
    /**
     * ReducePrice is stored on its own and is not computed from OriginalPrice and TeamBuyPrice
     * here.
     */
    private double ReducePrice;
    private double TeamBuyPrice;
    private double OriginalPrice;
    private int StockNum;
    /**
     * StartTime and EndTime are mutable java.util.Date objects, and nothing here checks that the
     * start comes before the end.
     */
    private Date StartTime;
    private Date EndTime;
    private int SaleNum;
    /**
     * LimitBuyNum and StockNum are independent ints; no code here keeps a purchase within either
     * limit.
     */
    private int LimitBuyNum;
    private TeamInfoBean TeamInfo;
    /**
     * GoodsImage is null until setGoodsImage runs; the getter returns this same list.
     */
    private List<String> GoodsImage;

    public double getReducePrice() {
        return ReducePrice;
    }

    public void setReducePrice(double reducePrice) {
        ReducePrice = reducePrice;
    }


    public ShopInfoBean getShopInfo() {
        return ShopInfo;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        ShopInfo = shopInfo;
    }


    public int getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(int teamBuyNum) {
        TeamBuyNum = teamBuyNum;
    }

    public int getTeamBuyType() {
        return TeamBuyType;
    }

    public void setTeamBuyType(int teamBuyType) {
        TeamBuyType = teamBuyType;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int StockNum) {
        this.StockNum = StockNum;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this bean's
     * StartTime too.
     */
    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date StartTime) {
        this.StartTime = StartTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date EndTime) {
        this.EndTime = EndTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getSaleNum() {
        return SaleNum;
    }

    public void setSaleNum(int SaleNum) {
        this.SaleNum = SaleNum;
    }

    public int getLimitBuyNum() {
        return LimitBuyNum;
    }

    public void setLimitBuyNum(int LimitBuyNum) {
        this.LimitBuyNum = LimitBuyNum;
    }

    public TeamInfoBean getTeamInfo() {
        return TeamInfo;
    }

    public void setTeamInfo(TeamInfoBean TeamInfo) {
        this.TeamInfo = TeamInfo;
    }

    public List<String> getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(List<String> GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public static class ShopInfoBean {

        /**
         * The Posstion and IndexTeamplateNO spellings are carried into their accessor names, so
         * renaming a field means renaming its getter and setter as well.
         */
        private String XiuKeName;
        private String Address;
        private String TelPhone;
        private String Posstion;
        private String IndexTeamplateNO;
        private String LogoUrl;

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getIndexTeamplateNO() {
            return IndexTeamplateNO;
        }

        public void setIndexTeamplateNO(String indexTeamplateNO) {
            IndexTeamplateNO = indexTeamplateNO;
        }

        /**
         * UserId starts at 0 and is declared after its accessors, which has no effect on access.
         */
        private int UserId;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public void setTelPhone(String telPhone) {
            TelPhone = telPhone;
        }

        public String getXiuKeName() {
            return XiuKeName;
        }

        public void setXiuKeName(String xiuKeName) {
            XiuKeName = xiuKeName;
        }

        public String getPosstion() {
            return Posstion;
        }

        public void setPosstion(String posstion) {
            Posstion = posstion;
        }
    }

    /**
     * Holds one page of ListBean entries with CurrentPageIndex, PageSize and TotalCount; nothing
     * checks that the list length agrees with them. With PageSize 10 and TotalCount 23, a caller
     * would compute the page count as (23 + 10 - 1) / 10 = 3 using integer division.
     */
    public static class TeamInfoBean {

        private int CurrentPageIndex;
        private int PageSize;
        private int TotalCount;
        /**
         * A field named List with type List<ListBean> compiles because Java keeps type names and
         * variable names apart; inside this class, List in an expression means this field.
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

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One team entry with a user id, nickname, remaining count, TeamBuyID, status and face
         * image, each left at its default until set.
         */
        public static class ListBean {

            private int UserId;
            private String NickName;
            /**
             * RemainNum starts at 0 and is stored as given, with no lower bound enforced.
             */
            private int RemainNum;
            private int TeamBuyID;
            /**
             * Status is an int whose values get no meaning in this class.
             */
            private int Status;
            private String FaceImage;

            /**
             * IsTuxedo is an int rather than a boolean, and its field is declared after these
             * accessors.
             */
            public int getIsTuxedo() {
                return IsTuxedo;
            }

            public void setIsTuxedo(int isTuxedo) {
                IsTuxedo = isTuxedo;
            }

            private int IsTuxedo;

            public String getFaceImage() {
                return FaceImage;
            }

            public void setFaceImage(String faceImage) {
                FaceImage = faceImage;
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

            public int getRemainNum() {
                return RemainNum;
            }

            public void setRemainNum(int RemainNum) {
                this.RemainNum = RemainNum;
            }

            public int getTeamBuyID() {
                return TeamBuyID;
            }

            public void setTeamBuyID(int TeamBuyID) {
                this.TeamBuyID = TeamBuyID;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }
        }
    }
}
