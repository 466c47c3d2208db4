package com.obdenix.uubaoku.module.chat.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ChatMessageDataBean {
    @Id
    private Long id;
    private String Message_Id;
    private String User_Id;
    private String User_ImgUrl;
    private String User_Name;
    private Long Message_Time;
    private Long Chat_Type;
    private Long Message_Type;
    private String Message_Content;
    private long Message_Txt_Type;
    private String Message_Txt_ImgUrl;
    private String Message_Txt_Content;
    private String Message_Txt_Other_Content;
    private int Message_Video_Duration;
    private String GroupId;
    private String GroupName;
    private String GroupImgUrl;
    private String Message_UId;
    private String Message_UName;
    private String Message_UImgUrl;
    @Generated
    public ChatMessageDataBean(Long id, String Message_Id, String User_Id,
            String User_ImgUrl, String User_Name, Long Message_Time, Long Chat_Type,
            Long Message_Type, String Message_Content, long Message_Txt_Type,
            String Message_Txt_ImgUrl, String Message_Txt_Content,
            String Message_Txt_Other_Content, int Message_Video_Duration,
            String GroupId, String GroupName, String GroupImgUrl,
            String Message_UId, String Message_UName, String Message_UImgUrl) {
        this.id = id;
        this.Message_Id = Message_Id;
        this.User_Id = User_Id;
        this.User_ImgUrl = User_ImgUrl;
        this.User_Name = User_Name;
        this.Message_Time = Message_Time;
        this.Chat_Type = Chat_Type;
        this.Message_Type = Message_Type;
        this.Message_Content = Message_Content;
        this.Message_Txt_Type = Message_Txt_Type;
        this.Message_Txt_ImgUrl = Message_Txt_ImgUrl;
        this.Message_Txt_Content = Message_Txt_Content;
        this.Message_Txt_Other_Content = Message_Txt_Other_Content;
        this.Message_Video_Duration = Message_Video_Duration;
        this.GroupId = GroupId;
        this.GroupName = GroupName;
        this.GroupImgUrl = GroupImgUrl;
        this.Message_UId = Message_UId;
        this.Message_UName = Message_UName;
        this.Message_UImgUrl = Message_UImgUrl;
    }
    @Generated
    public ChatMessageDataBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getMessage_Id() {
        return this.Message_Id;
    }
    public void setMessage_Id(String Message_Id) {
        this.Message_Id = Message_Id;
    }
    public String getUser_Id() {
        return this.User_Id;
    }
    public void setUser_Id(String User_Id) {
        this.User_Id = User_Id;
    }
    public String getUser_ImgUrl() {
        return this.User_ImgUrl;
    }
    public void setUser_ImgUrl(String User_ImgUrl) {
        this.User_ImgUrl = User_ImgUrl;
    }
    public String getUser_Name() {
        return this.User_Name;
    }
    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }
    public Long getMessage_Time() {
        return this.Message_Time;
    }
    public void setMessage_Time(Long Message_Time) {
        this.Message_Time = Message_Time;
    }
    public Long getChat_Type() {
        return this.Chat_Type;
    }
    public void setChat_Type(Long Chat_Type) {
        this.Chat_Type = Chat_Type;
    }
    public Long getMessage_Type() {
        return this.Message_Type;
    }
    public void setMessage_Type(Long Message_Type) {
        this.Message_Type = Message_Type;
    }
    public String getMessage_Content() {
        return this.Message_Content;
    }
    public void setMessage_Content(String Message_Content) {
        this.Message_Content = Message_Content;
    }
    public long getMessage_Txt_Type() {
        return this.Message_Txt_Type;
    }
    public void setMessage_Txt_Type(long Message_Txt_Type) {
        this.Message_Txt_Type = Message_Txt_Type;
    }
    public String getMessage_Txt_ImgUrl() {
        return this.Message_Txt_ImgUrl;
    }
    public void setMessage_Txt_ImgUrl(String Message_Txt_ImgUrl) {
        this.Message_Txt_ImgUrl = Message_Txt_ImgUrl;
    }
    public String getMessage_Txt_Content() {
        return this.Message_Txt_Content;
    }
    public void setMessage_Txt_Content(String Message_Txt_Content) {
        this.Message_Txt_Content = Message_Txt_Content;
    }
    public String getMessage_Txt_Other_Content() {
        return this.Message_Txt_Other_Content;
    }
    public void setMessage_Txt_Other_Content(String Message_Txt_Other_Content) {
        this.Message_Txt_Other_Content = Message_Txt_Other_Content;
    }
    public int getMessage_Video_Duration() {
        return this.Message_Video_Duration;
    }
    public void setMessage_Video_Duration(int Message_Video_Duration) {
        this.Message_Video_Duration = Message_Video_Duration;
    }
    public String getGroupId() {
        return this.GroupId;
    }
    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }
    public String getGroupName() {
        return this.GroupName;
    }
    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }
    public String getGroupImgUrl() {
        return this.GroupImgUrl;
    }
    public void setGroupImgUrl(String GroupImgUrl) {
        this.GroupImgUrl = GroupImgUrl;
    }
    public String getMessage_UId() {
        return this.Message_UId;
    }
    public void setMessage_UId(String Message_UId) {
        this.Message_UId = Message_UId;
    }
    public String getMessage_UName() {
        return this.Message_UName;
    }
    public void setMessage_UName(String Message_UName) {
        this.Message_UName = Message_UName;
    }
    public String getMessage_UImgUrl() {
        return this.Message_UImgUrl;
    }
    public void setMessage_UImgUrl(String Message_UImgUrl) {
        this.Message_UImgUrl = Message_UImgUrl;
    }

}
