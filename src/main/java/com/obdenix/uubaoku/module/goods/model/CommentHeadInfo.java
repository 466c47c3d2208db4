/*
 * Holds the head of a comment thread: the question text plus one answer's id, text, author
 * nickname, face image and time, through plain getters and setters.
 */
package com.obdenix.uubaoku.module.goods.model;

public class CommentHeadInfo {

    private String Question;
    /**
     * AnswerId is the only numeric field and reads 0 when never set; the others read null.
     */
    private int AnswerId;
    private String Answer;
    private String AnswerNickName;
    private String AnswerFaceImage;
    /**
     * AnswerTime is raw text with no parsing or format check.
     */
    private String AnswerTime;

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String Question) {
        this.Question = Question;
    }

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

    public String getAnswerNickName() {
        return AnswerNickName;
    }

    public void setAnswerNickName(String AnswerNickName) {
        this.AnswerNickName = AnswerNickName;
    }

    public String getAnswerFaceImage() {
        return AnswerFaceImage;
    }

    public void setAnswerFaceImage(String AnswerFaceImage) {
        this.AnswerFaceImage = AnswerFaceImage;
    }

    public String getAnswerTime() {
        return AnswerTime;
    }

    public void setAnswerTime(String AnswerTime) {
        this.AnswerTime = AnswerTime;
    }
}
