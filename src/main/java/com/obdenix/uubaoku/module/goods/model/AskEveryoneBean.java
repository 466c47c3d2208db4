/*
 * Holds one page of questions, with paging counters and a List of ListBean entries that pair a
 * question id and text with answer text and an answer count.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AskEveryoneBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<ListBean> List;

    /**
     * All three int counters start at 0 until set, so a 0 here cannot be told apart from a value
     * that was never filled in.
     */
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
     * Only the entry type is Serializable; its fields are int, String and Date, all serializable,
     * so an entry can be serialized on its own while the outer page cannot. With no
     * serialVersionUID declared, the id is computed from the class shape, so changing the fields
     * stops data serialized before the change from reading back.
     */
    public static class ListBean implements Serializable {

        private int QuestionId;
        private String Question;
        private String AnswerInfo;
        private int AnswerTotalNum;
        /**
         * CreateTime is text while UpdateTime is a Date, so the two cannot be compared without
         * converting one.
         */
        private String CreateTime;
        private Date UpdateTime;

        public int getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(int QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public String getAnswerInfo() {
            return AnswerInfo;
        }

        public void setAnswerInfo(String AnswerInfo) {
            this.AnswerInfo = AnswerInfo;
        }

        public int getAnswerTotalNum() {
            return AnswerTotalNum;
        }

        public void setAnswerTotalNum(int AnswerTotalNum) {
            this.AnswerTotalNum = AnswerTotalNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Date getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Date UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
