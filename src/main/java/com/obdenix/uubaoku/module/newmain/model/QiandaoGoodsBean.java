/*
 * Holds one page of goods records: paging counts plus a list of ListBean items, each carrying ids,
 * display text, an image address and two prices. Every member is a plain field with a getter and
 * setter that store or return the value unchanged, so nothing here validates, copies or derives
 * data.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class QiandaoGoodsBean {

    /**
     * code is the only lowercase field and the only String at the top level; it stays null until
     * setCode is called.
     */
    private String code;
    /**
     * The three paging counts are stored as given and read 0 when unset; no code here checks that
     * List holds at most PageSize items or that TotalCount matches the list.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field named List can share its name with the java.util.List type because Java keeps type
     * and variable names apart. It is null until setList runs, and getList hands back this same
     * list object, so edits made through it change the bean.
     */
    private List<ListBean> List;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public static class ListBean {

        private int SKUID;
        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String ImgUrl;
        private int TeamBuyType;
        private int TeamBuyNum;
        /**
         * Both prices are doubles kept exactly as set; nothing here compares OriginalPrice with
         * TeamBuyPrice or rounds either one.
         */
        private double OriginalPrice;
        private int PromotionId;
        private double TeamBuyPrice;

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


    }
}
