/*
 * Holds one page of entries on top of BaseBean: a background image string, paging counts, and
 * ListBean entries with a sort number, WalkId and WalkNum, praise data, a favourite flag, a prize
 * flag and a checked flag. Most members are plain getter/setter pairs; ListBean adds isPraised,
 * which turns the int IsPraise into a boolean.
 */
package com.obdenix.uubaoku.module.newmain.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class SeniorityAmongBean extends BaseBean {

    /**
     * BackGroudImg on the outer class has a getter but no setter, so code using these methods can
     * read it but not assign it; it is separate from the field of the same name in each ListBean.
     */
    private String BackGroudImg;
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    private List<ListBean> List;

    public String getBackGroudImg() {
        return BackGroudImg;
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
        private boolean IsPrize;
        private int SortNum;
        private int WalkId;
        private int WalkNum;
        private int UserId;
        private String NickName;
        private int PraiseNum;
        private String FaceImg;
        private String BackGroudImg;
        private int IsPraise;
        private int IsFavorite;
        /**
         * isChecked is the one lowercase field in ListBean, and its accessor pair is isChecked and
         * setChecked rather than the Is-prefixed style of the other flags.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * isPraised is true only when IsPraise equals exactly 1. The unset default 0 gives false,
         * and so would 2 or -1, while getIsPraise still returns the raw number.
         */
        public boolean isPraised() {
            return IsPraise == 1;
        }

        public void setIsPraise(int isPraise) {
            this.IsPraise = isPraise;
        }

        public int getIsPraise() {
            return IsPraise;
        }

        /**
         * IsFavorite has no boolean counterpart like isPraised, so callers compare its int value
         * themselves.
         */
        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int IsFavorite) {
            this.IsFavorite = IsFavorite;
        }

        public String getBackGroudImg() {
            return BackGroudImg;
        }

        public void setBackGroudImg(String BackGroudImg) {
            this.BackGroudImg = BackGroudImg;
        }

        public int getWalkId() {
            return WalkId;
        }

        public void setWalkId(int WalkId) {
            this.WalkId = WalkId;
        }

        public int getWalkNum() {
            return WalkNum;
        }

        public void setWalkNum(int WalkNum) {
            this.WalkNum = WalkNum;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }

        public int getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(int PraiseNum) {
            this.PraiseNum = PraiseNum;
        }

        /**
         * IsPrize is a real boolean, unlike the int-coded IsPraise and IsFavorite, and it reads
         * false when unset.
         */
        public boolean isIsPrize() {
            return IsPrize;
        }

        public void setIsPrize(boolean isPrize) {
            IsPrize = isPrize;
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

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }
    }
}
