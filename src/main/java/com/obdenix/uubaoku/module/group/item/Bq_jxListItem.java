/*
 * Holds one page of draw-result rows together with paging counts. The counts are totals, page size
 * and current page index, and each row is a ListBean. Every value is passed through getters and
 * setters as given, with no checks or conversion. The capitalised field names are kept as they
 * stand. A name-based JSON mapper such as Gson, which the project uses, matches fields by exact
 * name, so renaming one changes which key fills it.
 */
package com.obdenix.uubaoku.module.group.item;

public class Bq_jxListItem  {

    /**
     * The paging ints stay 0 until a setter runs, so an unfilled object reads as an empty first
     * page.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The file imports nothing, so java.util.List is written in full wherever this field's type
     * appears.
     */
    private java.util.List<ListBean> List;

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

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * One result row. Every field is a String, including the ids, LuckyNum and IssueDate, so
     * nothing here parses numbers or dates, and a missing value stays null for the view code to
     * handle.
     */
    public static class ListBean  {
        private String TeamId;
        private String GoodsName;
        private String ImgUrl;
        private String WinnerNickName;
        private String WinnerUserID;
        private String IssueType;
        private String LuckyNum;
        private String FaceImg;
        private String IssueId;
        private String IssueDate;

        public String getTeamId() {
            return TeamId;
        }

        /**
         * The parameter differs in case from the field, so the plain assignment needs no this
         * qualifier.
         */
        public void setTeamId(String teamId) {
            TeamId = teamId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getWinnerNickName() {
            return WinnerNickName;
        }

        public void setWinnerNickName(String WinnerNickName) {
            this.WinnerNickName = WinnerNickName;
        }

        public String getWinnerUserID() {
            return WinnerUserID;
        }

        public void setWinnerUserID(String WinnerUserID) {
            this.WinnerUserID = WinnerUserID;
        }

        public String getIssueType() {
            return IssueType;
        }

        public void setIssueType(String IssueType) {
            this.IssueType = IssueType;
        }

        public String getLuckyNum() {
            return LuckyNum;
        }

        public void setLuckyNum(String LuckyNum) {
            this.LuckyNum = LuckyNum;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getIssueId() {
            return IssueId;
        }

        public void setIssueId(String IssueId) {
            this.IssueId = IssueId;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(String IssueDate) {
            this.IssueDate = IssueDate;
        }
    }
}
