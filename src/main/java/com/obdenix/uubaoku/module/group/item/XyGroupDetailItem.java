/*
 * Data model for a group-buy detail screen. It holds the remaining count, the group-buy goods
 * itself, a page of other goods, and the users who have joined. XyGroupDetailItemViewProvider
 * renders the top-level object. Its OtherGoodsBean is rendered separately by
 * XyOtherGoodsGridViewProvider, whose grid cells come from OtherGoodsBean.ListBean entries. Every
 * value except the leader flag is stored as a String, so counts and prices reach the views exactly
 * as received, with no parsing or formatting.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

/*
 * 团购详情数据
 */
public class XyGroupDetailItem {

    /**
     * Shown verbatim in the remaining-number text view. A null value leaves that view empty.
     */
    private String RemainNum;
    /**
     * XyGroupDetailItemViewProvider reads this without a null check, so it must be set before the
     * item is bound.
     */
    private TeamBuyGoodsBean TeamBuyGoods;
    /**
     * Not read by XyGroupDetailItemViewProvider. It is bound on its own as an item of type
     * OtherGoodsBean in XyOtherGoodsGridViewProvider.
     */
    private OtherGoodsBean OtherGoods;
    /**
     * Each element is shown through JoinUserListItemViewProvider, registered for JoinUser. A null
     * or empty list skips creating that adapter.
     */
    private List<JoinUser> JoinUserList;

    public String getRemainNum() {
        return RemainNum;
    }

    public void setRemainNum(String RemainNum) {
        this.RemainNum = RemainNum;
    }

    public TeamBuyGoodsBean getTeamBuyGoods() {
        return TeamBuyGoods;
    }

    public void setTeamBuyGoods(TeamBuyGoodsBean TeamBuyGoods) {
        this.TeamBuyGoods = TeamBuyGoods;
    }

    public OtherGoodsBean getOtherGoods() {
        return OtherGoods;
    }

    public void setOtherGoods(OtherGoodsBean OtherGoods) {
        this.OtherGoods = OtherGoods;
    }

    public List<JoinUser> getJoinUserList() {
        return JoinUserList;
    }

    public void setJoinUserList(List<JoinUser> JoinUserList) {
        this.JoinUserList = JoinUserList;
    }

    /**
     * The goods shown at the top of the detail row. TeamBuyPrice and OriginalPrice are set as text
     * unchanged, and the image is loaded only when ImgUrl is non-null.
     */
    public static class TeamBuyGoodsBean {

        private String GoodsName;
        private String GoodsTitle;
        private String TeamBuyNum;
        private String TeamBuyPrice;
        private String OriginalPrice;
        private String ImgUrl;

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

        public String getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(String TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public String getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(String TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * One page of other goods. TotalCount, PageSize and CurrentPageIndex are strings kept
     * alongside the page. The grid provider uses only List.
     */
    public static class OtherGoodsBean {

        private String TotalCount;
        private String PageSize;
        private String CurrentPageIndex;
        /**
         * A field called List is legal because Java keeps type names and variable names apart.
         * Declarations here still resolve List<...> to java.util.List.
         */
        private List<ListBean> List;

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String PageSize) {
            this.PageSize = PageSize;
        }

        public String getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(String CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One entry becomes one cell of the two-column grid through XyOtherGoodsItemViewProvider.
         * Along with display fields it carries the GoodsId, SKUID and PromotionId identifiers.
         */
        public static class ListBean {

            private String GoodsName;
            private String GoodsTitle;
            private String TeamBuyNum;
            private String TeamBuyPrice;
            private String TeamBuyType;
            private String OriginalPrice;
            private String PromotionId;
            private String GoodsId;
            private String SKUID;
            private String ImgUrl;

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

            public String getTeamBuyNum() {
                return TeamBuyNum;
            }

            public void setTeamBuyNum(String TeamBuyNum) {
                this.TeamBuyNum = TeamBuyNum;
            }

            public String getTeamBuyPrice() {
                return TeamBuyPrice;
            }

            public void setTeamBuyPrice(String TeamBuyPrice) {
                this.TeamBuyPrice = TeamBuyPrice;
            }

            public String getTeamBuyType() {
                return TeamBuyType;
            }

            public void setTeamBuyType(String TeamBuyType) {
                this.TeamBuyType = TeamBuyType;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(String OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public String getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(String PromotionId) {
                this.PromotionId = PromotionId;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getSKUID() {
                return SKUID;
            }

            public void setSKUID(String SKUID) {
                this.SKUID = SKUID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }

    /**
     * Describes one joined user: avatar image, user id, nickname and whether that user is the
     * group leader.
     */
    public static class JoinUserListBean {

        private String FaceImg;
        private String UserId;
        private boolean IsLeader;
        private String NickName;

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        /**
         * The getter name is "is" followed by the field name IsLeader, giving the doubled prefix.
         */
        public boolean isIsLeader() {
            return IsLeader;
        }

        public void setIsLeader(boolean IsLeader) {
            this.IsLeader = IsLeader;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
