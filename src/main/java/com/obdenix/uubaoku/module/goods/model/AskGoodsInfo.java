/*
 * Holds a single question together with the goods it refers to: question id, text and time, plus
 * the goods image and name, through plain getters and setters.
 */
package com.obdenix.uubaoku.module.goods.model;

public class AskGoodsInfo {

    /**
     * QuestionId defaults to 0 and the String fields to null when never set; the setters accept
     * any value without checks.
     */
    private int QuestionId;
    private String Question;
    private String QuestionTime;
    private String GoodsImage;
    private String GoodsName;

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

    public String getQuestionTime() {
        return QuestionTime;
    }

    public void setQuestionTime(String QuestionTime) {
        this.QuestionTime = QuestionTime;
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
}
