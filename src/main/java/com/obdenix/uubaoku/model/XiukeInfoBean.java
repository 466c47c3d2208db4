/*
 * Serializable store profile with contact details, flags such as IsTop and IsCanYin, and a list of
 * NavInfoBean navigation entries.
 */
package com.obdenix.uubaoku.model;

import com.obdenix.uubaoku.module.newmain.model.NavInfoBean;

import java.io.Serializable;
import java.util.List;

public class XiukeInfoBean implements Serializable{

    public String XiukeName;
    public String Description;
    public String Phone;
    public String Address;
    public String Possion;
    public String XiuKeId;
    public String TemplateNo;
    public int IsTop;
    public int IsCanYin;
    public String LogoUrl;
    public int NewAPPNav;
    public List<NavInfoBean> NavInfo;

}
