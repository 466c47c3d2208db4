package com.obdenix.uubaoku.module.group.item;

/**
 * The comment count shown in the "商品评价(n)" title row.
 */
public class CommentTitleItem {
    private String num;

    public CommentTitleItem(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
