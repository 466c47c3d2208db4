/*
 * Models one page of group users: a total count, page size and current page index around a list of
 * ListBean rows. Each row gives an int user id, face image, nickname, remark and signature.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.util.List;

public class GroupUserBean {


    /**
     * CurrentPageIndex : 0
     * PageSize : 0
     * TotalCount : 0
     * List : [{"UserId":1001,"FaceImg":"ff","NickName":"aa","Remark":"pp","Signature":"aaaaaaaaaaaaaaaa"}]
     */

    private int TotalCount;
    private int PageSize;
    /**
     * CurrentPageIndex is stored as given; nothing here fixes whether counting starts at 0 or 1.
     */
    private int CurrentPageIndex;
    /**
     * The field named List uses the imported java.util.List type. It keeps the reference set in
     * setList and is null until then.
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
        /**
         * UserId : 1001
         * FaceImg : ff
         * NickName : aa
         * Remark : pp
         * Signature : aaaaaaaaaaaaaaaa
         */

        private int UserId;
        private String FaceImg;
        private String NickName;
        private String Remark;
        private String Signature;

        public String getSignature() {
            return Signature;
        }

        /**
         * These parameter names differ from their fields only in case, so the assignments without
         * this still reach the fields.
         */
        public void setSignature(String signature) {
            Signature = signature;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getUserId() {
            return UserId;
        }

        /**
         * UserId is an int here, while some other beans in this package, such as GetGroupUserBean,
         * hold user ids as Strings, so values do not pass between them without conversion.
         */
        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
