/*
 * Holds one page of a paged list of ListBean entries, with the page index, page size and total
 * count stored as given. Nothing computes these numbers or checks them against the list's actual
 * size.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class CateringMoretuanBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The field named List shares its name with the java.util.List type. Java keeps variable and
     * type names apart by context, so List<ListBean> in a declaration still means the library
     * type.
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
     * ListBean does not implement Serializable, unlike the goods beans, so it cannot pass through
     * Java serialization as it stands.
     */
    public static class ListBean {

        private String FaceImage;
        private int UserId;
        private String NickName;

        public int getIsTuxedo() {
            return IsTuxedo;
        }

        public void setIsTuxedo(int isTuxedo) {
            IsTuxedo = isTuxedo;
        }

        private int IsTuxedo;
        public long getSurplusTime() {
            return SurplusTime;
        }

        public void setSurplusTime(long surplusTime) {
            SurplusTime = surplusTime;
        }

        /**
         * SurplusTime is a long returned exactly as set. The class does not count it down or tie
         * it to any clock.
         */
        private long SurplusTime;
        /**
         * RemainNum, TeamBuyID and Status are plain ints defaulting to 0, and nothing here relates
         * them to one another.
         */
        private int RemainNum;
        private int TeamBuyID;
        private int Status;

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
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
