/*
 * Pairs a date string with the list of ChatAllSearchMessageListBean entries that belong to it. The
 * getter returns the stored list itself, which is null until setChatAllSearchMessageListBeans is
 * called.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.util.List;

public class ChatImgVideoMessageListBean {

    private String DateStr;

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String dateStr) {
        DateStr = dateStr;
    }

    public List<ChatAllSearchMessageListBean> getChatAllSearchMessageListBeans() {
        return chatAllSearchMessageListBeans;
    }

    public void setChatAllSearchMessageListBeans(List<ChatAllSearchMessageListBean> chatAllSearchMessageListBeans) {
        this.chatAllSearchMessageListBeans = chatAllSearchMessageListBeans;
    }

    private List<ChatAllSearchMessageListBean> chatAllSearchMessageListBeans;

}
