/*
 * Holds one page of trial goods together with their participants, as a three-level tree. The outer
 * class keeps the paging counters and a List of ListBean rows. Each row describes one goods item
 * with its counts and FreeType. Each row also nests its own List of TryUserListBean entries, which
 * identify users by ID, nickname and face image. Callers reach users through getList and then
 * getTryUserList. All accessors move values unchanged, and lists are shared by reference, not
 * copied.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

/**
 * It extends BaseBean, unlike the other paged beans in this package, so any state BaseBean
 * declares travels with each instance too.
 */
public class ProbationMXBean extends BaseBean {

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

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        private int ApplyNum;
        private int FreeID;
        private int GoodsID;
        private String GoodsImage;
        private int FreeType;
        private String GoodsName;
        private double GoodsPrice;
        private int MinShareNum;
        /**
         * MinShareNum and LuckyShareNum are independent ints, and nothing here keeps one above or
         * below the other.
         */
        private int LuckyShareNum;
        /**
         * TryUserList is null for any row never given one, so code walking the page, row and user
         * levels must check each level before iterating.
         */
        private List<TryUserListBean> TryUserList;

        public int getApplyNum() {
            return ApplyNum;
        }

        public void setApplyNum(int ApplyNum) {
            this.ApplyNum = ApplyNum;
        }

        public int getFreeID() {
            return FreeID;
        }

        public void setFreeID(int FreeID) {
            this.FreeID = FreeID;
        }

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            GoodsPrice = goodsPrice;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getMinShareNum() {
            return MinShareNum;
        }

        public void setMinShareNum(int MinShareNum) {
            this.MinShareNum = MinShareNum;
        }

        public int getLuckyShareNum() {
            return LuckyShareNum;
        }

        public void setLuckyShareNum(int LuckyShareNum) {
            this.LuckyShareNum = LuckyShareNum;
        }

        public int getFreeType() {return FreeType;}

        public void setFreeType(int freeType) {FreeType = freeType;}

        public List<TryUserListBean> getTryUserList() {
            return TryUserList;
        }

        public void setTryUserList(List<TryUserListBean> TryUserList) {
            this.TryUserList = TryUserList;
        }

        /**
         * TryUserListBean has the same three fields as RenwuMingdanBean.ListBean and
         * ReportDetailBean.PraiseUserListBean, but it is a distinct type. A list of one therefore
         * cannot be assigned to a list of another without copying each entry.
         */
        public static class TryUserListBean {

            private String FaceImage;
            private String NickName;
            private int UserID;

            public String getFaceImage() {
                return FaceImage;
            }

            public void setFaceImage(String FaceImage) {
                this.FaceImage = FaceImage;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }
        }
    }
}
