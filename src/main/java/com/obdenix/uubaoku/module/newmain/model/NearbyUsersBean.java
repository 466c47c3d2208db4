/*
 * Holds one page of user entries: paging counters plus a list whose entries carry an int user id,
 * a nickname, an image string, a signature and a distance. Each accessor reads or writes its field
 * with no checks. Unset counters read 0, and unset strings and the list read null.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class NearbyUsersBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Stored by reference with no copy. The field shares the imported type's name, which compiles
     * because Java resolves type names and variable names separately.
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

    public static class ListBean {

        private int UserId;
        private String NickName;
        private String FaceImg;
        /**
         * Distance is text, so sorting entries by it compares characters rather than numbers
         * unless callers parse it first. For example, "10" sorts before "9".
         */
        private String Distance;
        private String UserSignature;

        public String getUserSignature() {
            return UserSignature;
        }

        public void setUserSignature(String userSignature) {
            UserSignature = userSignature;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String distance) {
            Distance = distance;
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
