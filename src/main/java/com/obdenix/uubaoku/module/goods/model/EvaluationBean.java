/*
 * Holds one evaluation: a star count, creation time, reviewer nickname and face image, the Idea
 * text, a reply text and a list of shared images.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class EvaluationBean {
    /**
     * Star is stored as given; no range is enforced here, and it reads 0 when never set.
     */
    private int Star;
    private String CreateTime;
    private String NickName;
    private String ReplyContent;
    private String FaceImage;
    private String Idea;
    //晒图
    private List<String>  ShareImg;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getIdea() {
        return Idea;
    }

    public void setIdea(String Idea) {
        this.Idea = Idea;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int Star) {
        this.Star = Star;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String ReplyContent) {
        this.ReplyContent = ReplyContent;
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

    public List<String> getShareImg() {
        return ShareImg;
    }

    /**
     * The list is stored by reference and may be null, so callers iterating ShareImg need a null
     * check.
     */
    public void setShareImg(List<String> ShareImg) {
        this.ShareImg = ShareImg;
    }
}
