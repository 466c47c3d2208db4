/*
 * Four public fields, a tip string and three int codes, without accessors.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class TemplateInfoRec {
    public String ErrTips;
    public int RedirectType;
    public int IsFavorite;
    public int IsCanYin;


}
