/*
 * Plain mutable holder for a popup's title, x and y position, integer type and alpha. Type and
 * alpha start at 0 and title starts as null.
 */
package com.obdenix.uubaoku.module.newmain.view;

public class PopupStyle {
    private String title;
    private float x;
    private float y;
    private int type = 0;
    private float alpha = 0;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
