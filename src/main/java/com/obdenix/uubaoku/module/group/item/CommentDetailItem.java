/*
 * Plain data holder for a comment block on a goods page: two comments, each with user image, user
 * name, text, reply and time, plus the goods spec text, the goods id and a Questions object.
 * Values are stored exactly as passed, with no checks, so any of them may be null. All fields
 * except goodsId are public and also have getters and setters; goodsId is private and reachable
 * only through its accessor pair and the constructors.
 */
package com.obdenix.uubaoku.module.group.item;

import com.obdenix.uubaoku.model.uu.Questions;

import java.util.Date;

public class CommentDetailItem {
    public int num;
    /**
     * The fields come in pairs with suffix 1 and 2, and both constructors take each pair in that
     * order, first then second.
     */
    public String userImg1;
    public String userImg2;
    public String userName1;
    public String userName2;
    public String comment1;
    public String comment2;
    public String commentReply1;
    public String commentReply2;
    /**
     * The Date objects are stored by reference, and the getters return the same instances, so
     * changing one outside also changes it here.
     */
    public java.util.Date commentTime1;
    public java.util.Date commentTime2;

    public String goodsContent;//商品规格
    private String goodsId;//商品ID

    /**
     * Set only by the fourteen-argument constructor or setQuestionList; the thirteen-argument
     * constructor leaves it null.
     */
    public Questions QuestionList;

    public Questions getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(Questions questionList) {
        QuestionList = questionList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }



    /**
     * Takes every field, including questionList, and assigns each straight from its argument.
     */
    public CommentDetailItem(int num, String userImg1, String userImg2, String userName1, String userName2, String comment1, String comment2, String commentReply1, String commentReply2, Date commentTime1, Date commentTime2, String goodsContent, String goodsId, Questions questionList) {
        this.num = num;
        this.userImg1 = userImg1;
        this.userImg2 = userImg2;
        this.userName1 = userName1;
        this.userName2 = userName2;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.commentReply1 = commentReply1;
        this.commentReply2 = commentReply2;
        this.commentTime1 = commentTime1;
        this.commentTime2 = commentTime2;
        this.goodsContent = goodsContent;
        this.goodsId = goodsId;
        QuestionList = questionList;
    }

    /**
     * Same as the fourteen-argument constructor but without the Questions value.
     */
    public CommentDetailItem(int num, String userImg1, String userImg2, String userName1, String userName2, String comment1, String comment2, String commentReply1, String commentReply2, Date commentTime1, Date commentTime2, String goodsContent, String goodsId) {
        this.num = num;
        this.userImg1 = userImg1;
        this.userImg2 = userImg2;
        this.userName1 = userName1;
        this.userName2 = userName2;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.commentReply1 = commentReply1;
        this.commentReply2 = commentReply2;
        this.commentTime1 = commentTime1;
        this.commentTime2 = commentTime2;
        this.goodsContent = goodsContent;
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUserImg1() {
        return userImg1;
    }

    public void setUserImg1(String userImg1) {
        this.userImg1 = userImg1;
    }

    public String getUserImg2() {
        return userImg2;
    }

    public void setUserImg2(String userImg2) {
        this.userImg2 = userImg2;
    }

    public String getUserName1() {
        return userName1;
    }

    public void setUserName1(String userName1) {
        this.userName1 = userName1;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public String getComment1() {
        return comment1;
    }

    public void setComment1(String comment1) {
        this.comment1 = comment1;
    }

    public String getComment2() {
        return comment2;
    }

    public void setComment2(String comment2) {
        this.comment2 = comment2;
    }

    public String getCommentReply1() {
        return commentReply1;
    }

    public void setCommentReply1(String commentReply1) {
        this.commentReply1 = commentReply1;
    }

    public String getCommentReply2() {
        return commentReply2;
    }

    public void setCommentReply2(String commentReply2) {
        this.commentReply2 = commentReply2;
    }

    public Date getCommentTime1() {
        return commentTime1;
    }

    public void setCommentTime1(Date commentTime1) {
        this.commentTime1 = commentTime1;
    }

    public Date getCommentTime2() {
        return commentTime2;
    }

    public void setCommentTime2(Date commentTime2) {
        this.commentTime2 = commentTime2;
    }

    /**
     * goodsContent, like the other public fields, can be read or written directly as well as
     * through this pair.
     */
    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }
}
