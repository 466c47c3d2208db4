/*
 * Six public String fields of share data, read and written directly, null until assigned.
 */
package com.obdenix.uubaoku.module.newmain.model;

/**
 * 分享信息
 */

public class ShareInfo {

    public String NickName;
    public String FaceImage;
    public String ShareUrl;
    public String Titile;
    public String ShareDesc;
    public String ShareImage;
}
