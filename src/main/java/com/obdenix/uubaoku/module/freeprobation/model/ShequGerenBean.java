/*
 * Holds one user's summary as flat String fields: ID, nickname, face image, praise and try counts,
 * and degree name. Each accessor reads or writes one field directly. The counts stay as text, so
 * any arithmetic on them needs parsing first.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

public class ShequGerenBean {

    private String FaceImg;
    private String UserId;
    private String NickName;
    private String PraiseNum;
    private String TryNum;
    private String DegreeName;

    public String getUserId() {return UserId;}

    public void setUserId(String userId) {UserId = userId;}

    public String getNickName() {return NickName;}

    public void setNickName(String nickName) {NickName = nickName;}

    public String getFaceImg() {return FaceImg;}

    public void setFaceImg(String faceImg) {FaceImg = faceImg;}

    public String getPraiseNum() {return PraiseNum;}

    public void setPraiseNum(String praiseNum) {PraiseNum = praiseNum;}

    public String getTryNum() {return TryNum;}

    public void setTryNum(String tryNum) {TryNum = tryNum;}

    public String getDegreeName() {return DegreeName;}

    public void setDegreeName(String degreeName) {DegreeName = degreeName;}
}
