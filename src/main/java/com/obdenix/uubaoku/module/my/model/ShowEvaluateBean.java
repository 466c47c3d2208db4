/*
 * Holds one page of goods records: paging counters and a list of ListBean items. Each item ties a
 * goods id, SKU id, name, image and spec name to an order number, a Star int, an Idea string, a
 * list of image strings, and a reply with its time. It does not extend BaseBean. All fields are
 * stored and returned as given, and nothing checks the star range or whether a reply time comes
 * with reply content.
 */
package com.obdenix.uubaoku.module.my.model;

import java.util.List;

public class ShowEvaluateBean {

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
     * Returns the stored list, which is null until set.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested item; GoodsId and SKUID are ints that default to 0, so an unset id reads the
     * same as an id of 0.
     */
    public static class ListBean {

        private String GoodsName;
        private String GoodsImage;
        private int GoodsId;
        private int SKUID;
        /**
         * Text, not a Date, so this class does no parsing.
         */
        private String CreateTime;
        /**
         * Any int is accepted, because the class imposes no range.
         */
        private int Star;
        private String Idea;
        private String SpecName;
        private String OrderNo;
        /**
         * Held by reference: getShareImg returns it and setShareImg stores the given list without
         * copying, so null and an empty list stay distinct.
         */
        private List<String> ShareImg;
        /**
         * ReplyContent and ReplyTime are set independently, and both are null until set.
         */
        private String ReplyContent;
        private String ReplyTime;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getStar() {
            return Star;
        }

        public void setStar(int Star) {
            this.Star = Star;
        }

        public String getIdea() {
            return Idea;
        }

        public void setIdea(String Idea) {
            this.Idea = Idea;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String SpecName) {
            this.SpecName = SpecName;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public List<String> getShareImg() {
            return ShareImg;
        }

        public void setShareImg(List<String> shareImg) {
            ShareImg = shareImg;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
            this.ReplyContent = ReplyContent;
        }

        public String getReplyTime() {
            return ReplyTime;
        }

        public void setReplyTime(String ReplyTime) {
            this.ReplyTime = ReplyTime;
        }
    }
}
