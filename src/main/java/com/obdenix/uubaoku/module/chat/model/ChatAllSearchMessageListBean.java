/*
 * Holds one message entry: type, content, time, sender name and image, video cover URL and
 * duration, chat type, a selection flag and a message count. ChatImgVideoMessageListBean gathers
 * these into lists under a date string. Accessors store and return fields directly, and their
 * names copy the field names, underscores included.
 */
package com.obdenix.uubaoku.module.chat.model;

public class ChatAllSearchMessageListBean {

    private String Message_Video_CoreUrl;
    private long Message_Type;
    private int Message_Video_Duration;
    /**
     * Starts at 0, so an entry never given a time reads 0 rather than null.
     */
    private long Message_Time = 0L;
    private String User_Name;
    private String User_Img;
    /**
     * Defaults to 1 rather than 0; its accessors are getmMessageNum and setmMessageNum.
     */
    private int mMessageNum = 1;
    private String Message_Content;
    private String Message_Id;
    private String Message_UId;
    private String Message_UName;
    private String Message_UImgUrl;
    /**
     * Chat_Type is a boxed Long, unlike the primitive Message_Type, so it is null until set, and
     * unboxing it to long at that point throws NullPointerException.
     */
    private Long Chat_Type;
    /**
     * Starts false and is read and written through isSelectImg and setSelectImg.
     */
    private boolean isSelectImg = false;

    public boolean isSelectImg() {
        return isSelectImg;
    }

    public void setSelectImg(boolean selectImg) {
        isSelectImg = selectImg;
    }

    public String getMessage_Video_CoreUrl() {
        return Message_Video_CoreUrl;
    }

    public void setMessage_Video_CoreUrl(String message_Video_CoreUrl) {
        Message_Video_CoreUrl = message_Video_CoreUrl;
    }

    public long getMessage_Type() {
        return Message_Type;
    }

    public void setMessage_Type(long message_Type) {
        Message_Type = message_Type;
    }

    public int getMessage_Video_Duration() {
        return Message_Video_Duration;
    }

    public void setMessage_Video_Duration(int message_Video_Duration) {
        Message_Video_Duration = message_Video_Duration;
    }

    public long getMessage_Time() {
        return Message_Time;
    }

    public void setMessage_Time(long message_Time) {
        Message_Time = message_Time;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getUser_Img() {
        return User_Img;
    }

    public void setUser_Img(String User_Img) {
        this.User_Img = User_Img;
    }

    public int getmMessageNum() {
        return mMessageNum;
    }

    public void setmMessageNum(int mMessageNum) {
        this.mMessageNum = mMessageNum;
    }

    public String getMessage_Content() {
        return Message_Content;
    }

    public void setMessage_Content(String Message_Content) {
        this.Message_Content = Message_Content;
    }

    public String getMessage_Id() {
        return Message_Id;
    }

    public void setMessage_Id(String Message_Id) {
        this.Message_Id = Message_Id;
    }

    public String getMessage_UId() {
        return Message_UId;
    }

    public void setMessage_UId(String Message_UId) {
        this.Message_UId = Message_UId;
    }

    public String getMessage_UName() {
        return Message_UName;
    }

    public void setMessage_UName(String Message_UName) {
        this.Message_UName = Message_UName;
    }

    public String getMessage_UImgUrl() {
        return Message_UImgUrl;
    }

    public void setMessage_UImgUrl(String Message_UImgUrl) {
        this.Message_UImgUrl = Message_UImgUrl;
    }

    public Long getChat_Type() {
        return Chat_Type;
    }

    public void setChat_Type(Long chat_Type) {
        Chat_Type = chat_Type;
    }
}
