/*
 * Holds one page of answers to a question: paging counters plus a List of ListBean entries, each
 * with an answer id, answer text, the answerer's nickname and face image, and a creation time.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class AskQuestionBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until setList is called; setList keeps the caller's list object, so edits to it after
     * the call are visible through getList.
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

    public static class ListBean {

        /**
         * AnswerId is the only numeric field of an entry and reads 0 when never set.
         */
        private int AnswerId;
        private String Answer;
        private String NickName;
        private String FaceImage;
        /**
         * CreateTime is held as unparsed text.
         */
        private String CreateTime;

        public int getAnswerId() {
            return AnswerId;
        }

        public void setAnswerId(int AnswerId) {
            this.AnswerId = AnswerId;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
