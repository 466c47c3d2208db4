/*
 * Holds one goods item's evaluation as plain fields: SKU id, review text, a shared-image string,
 * an int star count and an int anonymity flag. Each field has a getter and a setter, and no value
 * is checked.
 */
package com.obdenix.uubaoku.module.order.item;

public class OrderEvaluateItem {
    private String SKUID;
    private String Idea;
    private String ShareImg;
    private int Star;
    private int IsAnonymous;

    public String getSKUID() {
        return SKUID;
    }

    public void setSKUID(String SKUID) {
        this.SKUID = SKUID;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public String getIdea() {
        return Idea;
    }

    public void setIdea(String idea) {
        Idea = idea;
    }

    public String getShareImg() {
        return ShareImg;
    }

    public void setShareImg(String shareImg) {
        ShareImg = shareImg;
    }

    public int getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        IsAnonymous = isAnonymous;
    }
}
