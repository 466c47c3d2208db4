package com.obdenix.uubaoku.module.recommend.model;

/**
 * One recommendation class (a tab of the feed), as returned by V2/ShowExcellentFactory/GeRecommendClass.
 * IsSelected 1 marks the tab to open first.
 */
public class RecommendClassBean {
    private int ClassId;
    private String ClassName;
    private int IsSelected;

    public int getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getIsSelected() {
        return IsSelected;
    }
}
