/*
 * Holds one page of goods entries: TotalCount, PageSize and CurrentPageIndex alongside the list of
 * ListBean rows. Each ListBean is what LuckyListItemViewProvider binds: its name, title and image
 * fill the row, its two int counts drive the progress bar, and its TeamId goes to the detail
 * screen when the row is tapped.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class LuckyListItem2 {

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

    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String GoodsName;
        private String GoodsTitle;
        private String ImgUrl;
        /**
         * Total used as the denominator of the row's progress, with RemainNum subtracted from it;
         * both are ints here, unlike the strings in LuckyListItem.
         */
        private int TeamBuyNum;
        private int RemainNum;
        private String TeamId;
        private String GoodsId;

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

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public int getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(int RemainNum) {
            this.RemainNum = RemainNum;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }
    }
}
