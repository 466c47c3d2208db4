/*
 * Pairs a goods class id and name with a shop id, a list position and a selection flag. Most of
 * this state is set through the four-argument constructor.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringNormalGoodsClass {

    /**
     * Because this constructor is declared, Java supplies no no-argument constructor, so every
     * instance needs all four values. IsSelect is not among them and starts at 0.
     */
    public CateringNormalGoodsClass(int classId, String xiukeId, String className,int P) {
        ClassId = classId;
        XiukeId = xiukeId;
        ClassName = className;
        position = P;
    }

    private int ClassId;
    private String XiukeId;
    private String ClassName;
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;
    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(String XiukeId) {
        this.XiukeId = XiukeId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getIsSelect() {
        return IsSelect;
    }

    public void setIsSelect(int isSelect) {
        IsSelect = isSelect;
    }

    private int IsSelect;
}
