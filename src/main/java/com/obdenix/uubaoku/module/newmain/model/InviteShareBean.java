/*
 * Holds one page of goods entries for sharing: paging counters plus a list of nested ListBean
 * items. Each item carries prices, a sale count, images, a QR code address, ids, a share address
 * and a list of user strings. Both the outer class and ListBean extend BaseBean. Accessors only
 * read or write fields; the one derived value is getSalesNumStr, which wraps the sale count in a
 * display phrase.
 */
package com.obdenix.uubaoku.module.newmain.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class InviteShareBean extends BaseBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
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

    public static class ListBean extends BaseBean {

        /**
         * Four prices (BuyPrice, MarketPrice, TeamBuyPrice, MemberPrice) are stored independently;
         * nothing here chooses between them or checks their order.
         */
        private double BuyPrice;
        /**
         * SaleNum is text rather than a number, so getSalesNumStr inserts it as-is without any
         * number formatting.
         */
        private String SaleNum;
        private String GoodsImage;
        private String QrCodeUrl;
        private double MarketPrice;
        private int TeamBuyNum;
        private double TeamBuyPrice;
        private double MemberPrice;
        private String GoodsName;
        private String GoodsTitle;
        private String ImageUrl;
        private int PromotionId;
        private int GoodsID;
        /**
         * ShareUrl is public while the other fields are private, so code can change it directly as
         * well as through setShareUrl; both paths write the same field.
         */
        public String ShareUrl;
        /**
         * UserList holds plain strings, not user objects, and stays null until setUserList is
         * called.
         */
        private List<String> UserList;

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public String getQrCodeUrl() {
            return QrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            QrCodeUrl = qrCodeUrl;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(String saleNum) {
            SaleNum = saleNum;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int teamBuyNum) {
            TeamBuyNum = teamBuyNum;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double teamBuyPrice) {
            TeamBuyPrice = teamBuyPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            MemberPrice = memberPrice;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            BuyPrice = buyPrice;
        }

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

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public List<String> getUserList() {
            return UserList;
        }

        public void setUserList(List<String> userList) {
            UserList = userList;
        }

        /**
         * Builds the sold-count label by concatenation: a SaleNum of "12" gives "已售12件" (sold 12
         * items), and a null SaleNum is rendered by Java as the text null, giving "已售null件". The
         * string is rebuilt on every call.
         */
        public String getSalesNumStr(){
            return "已售"+SaleNum+"件";
        }
    }
}
