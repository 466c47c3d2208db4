/*
 * Holds one report in full. It carries the author's ID, nickname, face image and degree name, and
 * the report's ID, title and content. It also holds click and praise counts, the creation time, a
 * prize flag, a list of image strings, and a List of PraiseUserListBean entries with user ID, face
 * image and nickname. Each accessor reads or writes one field with no checks. Counts and IDs are
 * ints here, whereas ShequChanpinBean.ListBean holds the same kinds of values as Strings.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.Date;
import java.util.List;

public class ReportDetailBean {

    private int UserId;
    private String NickName;
    private String FaceImg;
    private String DegreeName;
    private int ReportId;
    private String ReportTitle;
    private String ReportContent;
    private int ClickNum;
    private int PraiseNum;
    /**
     * CreateTime is a mutable Date returned by reference, so edits to the returned object change
     * this bean.
     */
    private Date CreateTime;
    /**
     * IsPrize is a primitive boolean, so an unset bean reads false. Its getter is named isIsPrize
     * because it puts "is" in front of the field name.
     */
    private boolean IsPrize;
    /**
     * ReportImages holds plain Strings and is returned by reference. A null list and an empty list
     * remain distinct cases for any caller.
     */
    private List<String> ReportImages;
    /**
     * PraiseNum is a separate int and is not kept in step with the size of PraiseUserList:
     * PraiseNum may be 10 while the list holds 3 entries.
     */
    private List<PraiseUserListBean> PraiseUserList;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public String getDegreeName() {
        return DegreeName;
    }

    public void setDegreeName(String DegreeName) {
        this.DegreeName = DegreeName;
    }

    public int getReportId() {
        return ReportId;
    }

    public void setReportId(int ReportId) {
        this.ReportId = ReportId;
    }

    public String getReportTitle() {
        return ReportTitle;
    }

    public void setReportTitle(String ReportTitle) {
        this.ReportTitle = ReportTitle;
    }


    public int getClickNum() {
        return ClickNum;
    }

    public void setClickNum(int ClickNum) {
        this.ClickNum = ClickNum;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(int PraiseNum) {
        this.PraiseNum = PraiseNum;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isIsPrize() {
        return IsPrize;
    }

    public void setIsPrize(boolean IsPrize) {
        this.IsPrize = IsPrize;
    }

    public List<String> getReportImages() {
        return ReportImages;
    }

    public String getReportContent() {return ReportContent;}

    public void setReportContent(String reportContent) {ReportContent = reportContent;}

    public void setReportImages(List<String> ReportImages) {
        this.ReportImages = ReportImages;
    }

    public List<PraiseUserListBean> getPraiseUserList() {return PraiseUserList;}

    public void setPraiseUserList(List<PraiseUserListBean> praiseUserList) {PraiseUserList = praiseUserList;}

    public static class PraiseUserListBean {

        private int UserID;
        private String FaceImage;
        private String NickName;

        public int getUserID() {return UserID;}

        public void setUserID(int userID) {UserID = userID;}

        public String getFaceImage() {return FaceImage;}

        public void setFaceImage(String faceImage) {FaceImage = faceImage;}

        public String getNickName() {return NickName;}

        public void setNickName(String nickName) {NickName = nickName;}
    }
}
