/*
 * Bean for one user's ranking row, with getters and setters only. It has no base class, and every
 * field except ChangeNo is a String.
 */
package com.obdenix.uubaoku.module.newmain.item;

public class GameHallItem {

    private String UserID;//用户ID
    private String FaceImg;//头像
    private String NickName;//会员昵称
    private String TotalYouDian;//总有点
    /**
     * Rank kept as text. Sorting by it needs parsing first, since string order puts "10" before
     * "9".
     */
    private String TodaySortNo;//日增长排名
    /**
     * The only int field, so an unset ChangeNo reads as 0 while the String fields read as null.
     */
    private int ChangeNo;//日变化排名

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getTotalYouDian() {
        return TotalYouDian;
    }

    public void setTotalYouDian(String totalYouDian) {
        TotalYouDian = totalYouDian;
    }

    public String getTodaySortNo() {
        return TodaySortNo;
    }

    public void setTodaySortNo(String todaySortNo) {
        TodaySortNo = todaySortNo;
    }

    public int getChangeNo() {
        return ChangeNo;
    }

    public void setChangeNo(int changeNo) {
        ChangeNo = changeNo;
    }
}
