/*
 * Describes one row of the main chat list: an id, chat id, type, pin flag, time, unread count,
 * image, name and last message. It can be built in one step through the nine-argument constructor,
 * or built empty and then filled through setters.
 */
package com.obdenix.uubaoku.module.chat.model;

public class MainChatRecordsListBean {
    /**
     * The numeric fields use boxed Long, so each can be null. Unboxing a null one into a long, as
     * in a comparison or arithmetic, throws NullPointerException.
     */
    private Long id;
    private String Chat_Id;
    private Long Chat_Type;
    private Long Chat_IsTop;
    private Long Chat_Time;
    private Long Chat_UnreadMsgCount;
    private String Chat_ImgUrl;
    private String Chat_Name;
    private String Chat_LastMessage;

    /**
     * Arguments follow the order in which the fields are declared. Five are Long and four are
     * String, so swapping two arguments of the same type still compiles.
     */
    public MainChatRecordsListBean(Long id, String chat_Id, Long chat_Type, Long chat_IsTop, Long chat_Time, Long chat_UnreadMsgCount, String chat_ImgUrl, String chat_Name, String chat_LastMessage) {
        this.id = id;
        Chat_Id = chat_Id;
        Chat_Type = chat_Type;
        Chat_IsTop = chat_IsTop;
        Chat_Time = chat_Time;
        Chat_UnreadMsgCount = chat_UnreadMsgCount;
        Chat_ImgUrl = chat_ImgUrl;
        Chat_Name = chat_Name;
        Chat_LastMessage = chat_LastMessage;
    }

    /**
     * Leaves every field null, including the Long counters, until setters run.
     */
    public MainChatRecordsListBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChat_Id() {
        return Chat_Id;
    }

    public void setChat_Id(String chat_Id) {
        Chat_Id = chat_Id;
    }

    public Long getChat_Type() {
        return Chat_Type;
    }

    public void setChat_Type(Long chat_Type) {
        Chat_Type = chat_Type;
    }

    public Long getChat_IsTop() {
        return Chat_IsTop;
    }

    public void setChat_IsTop(Long chat_IsTop) {
        Chat_IsTop = chat_IsTop;
    }

    public Long getChat_Time() {
        return Chat_Time;
    }

    public void setChat_Time(Long chat_Time) {
        Chat_Time = chat_Time;
    }

    public Long getChat_UnreadMsgCount() {
        return Chat_UnreadMsgCount;
    }

    public void setChat_UnreadMsgCount(Long chat_UnreadMsgCount) {
        Chat_UnreadMsgCount = chat_UnreadMsgCount;
    }

    public String getChat_ImgUrl() {
        return Chat_ImgUrl;
    }

    public void setChat_ImgUrl(String chat_ImgUrl) {
        Chat_ImgUrl = chat_ImgUrl;
    }

    public String getChat_Name() {
        return Chat_Name;
    }

    public void setChat_Name(String chat_Name) {
        Chat_Name = chat_Name;
    }

    public String getChat_LastMessage() {
        return Chat_LastMessage;
    }

    public void setChat_LastMessage(String chat_LastMessage) {
        Chat_LastMessage = chat_LastMessage;
    }
}
