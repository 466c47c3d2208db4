/*
 * Holds one page of answer comments: paging counters plus a List of ListBean entries, each with
 * comment text, commenter nickname, face image and time as Strings. Only getters and setters are
 * present, with no checks.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class AskCommentListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The field named List shares its name with java.util.List; Java tells them apart by context,
     * so List<ListBean> still names the interface type.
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

    /**
     * Returns null until setList runs, and the setter stores the given list reference itself, so
     * later changes to that list show through here.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String AnswerComment;
        private String AnswerCommentFaceImage;
        private String AnswerCommentNickName;
        /**
         * AnswerCommentTime is kept as raw text; nothing here parses or orders it.
         */
        private String AnswerCommentTime;

        public String getAnswerComment() {
            return AnswerComment;
        }

        public void setAnswerComment(String AnswerComment) {
            this.AnswerComment = AnswerComment;
        }

        public String getAnswerCommentTime() {
            return AnswerCommentTime;
        }

        public void setAnswerCommentTime(String AnswerCommentTime) {
            this.AnswerCommentTime = AnswerCommentTime;
        }

        public String getAnswerCommentNickName() {
            return AnswerCommentNickName;
        }

        public void setAnswerCommentNickName(String AnswerCommentNickName) {
            this.AnswerCommentNickName = AnswerCommentNickName;
        }

        public String getAnswerCommentFaceImage() {
            return AnswerCommentFaceImage;
        }

        public void setAnswerCommentFaceImage(String AnswerCommentFaceImage) {
            this.AnswerCommentFaceImage = AnswerCommentFaceImage;
        }
    }
}
