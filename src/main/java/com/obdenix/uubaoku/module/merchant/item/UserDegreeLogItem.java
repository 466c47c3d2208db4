/*
 * Holds one page of a paged list of per-user rows: a total count, a page size, a current page
 * index and the rows themselves as ListBean objects. The type has no logic and checks nothing, so
 * every value stays exactly as set. Numbers default to 0 and the list and strings to null until
 * their setters run. UserDegreeLogItemViewProvider reads the nested ListBean rows and turns them
 * into list cells.
 */
package com.obdenix.uubaoku.module.merchant.item;

import java.util.Date;
import java.util.List;

public class UserDegreeLogItem {

    /**
     * Reported alongside the page and stored separately from List, so it need not equal
     * List.size().
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field shares its name with the java.util.List type. Java resolves type names and field
     * names separately, so both compile. It is null until setList runs, so callers must null-check
     * it.
     */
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
     * One row of the page. The view provider reads every field except UserId.
     */
    public static class ListBean {

        private String UserId;
        private String Mobile;
        private String FaceImg;
        private String Level;
        /**
         * TotalAmount and TunHuoJin are float, and the provider prints them by string
         * concatenation. For example, 12.5f shows as "12.5" and 3f as "3.0".
         */
        private float TotalAmount;
        private float TunHuoJin;
        /**
         * SpreadNum is a String here but an int in FengmangDengjiBean. The provider sets it as
         * text directly.
         */
        private String SpreadNum;
        /**
         * The provider formats this with the pattern yyyy-MM-dd HH:mm:ss.
         */
        private Date SettleTime;
        private String Remark;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public float getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(float TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public float getTunHuoJin() {
            return TunHuoJin;
        }

        public void setTunHuoJin(float TunHuoJin) {
            this.TunHuoJin = TunHuoJin;
        }

        public String getSpreadNum() {
            return SpreadNum;
        }

        public void setSpreadNum(String SpreadNum) {
            this.SpreadNum = SpreadNum;
        }

        public Date getSettleTime() {
            return SettleTime;
        }

        public void setSettleTime(Date SettleTime) {
            this.SettleTime = SettleTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }


    }
}
