/*
 * Holds one page of user entries. The outer class keeps TotalCount, PageSize and CurrentPageIndex
 * with a List of ListBean rows, and each row gives a UserID, face image and nickname. All
 * accessors read or write fields directly, so a page that was never filled reads zero counters and
 * a null list.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.List;

public class RenwuMingdanBean {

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

    /**
     * Rows carry only identity and display fields. The ID is an int here, while ShequGerenBean
     * keeps UserId as a String.
     */
    public static class ListBean {
        private int UserID;
        private String FaceImage;
        private String NickName;

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String faceImage) {
            FaceImage = faceImage;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
