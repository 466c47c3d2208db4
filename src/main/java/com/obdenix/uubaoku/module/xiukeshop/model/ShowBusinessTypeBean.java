/*
 * Holds ClassID, ClassName, ImageUrl and IsAnyMainProduct, plus a boolean isCheck, through plain
 * get/set pairs. Unset ints read 0, unset strings read null and isCheck starts false.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class ShowBusinessTypeBean {

    private int ClassID;

    /**
     * These accessors come before the field they use, which Java allows.
     */
    public int getIsAnyMainProduct() {
        return IsAnyMainProduct;
    }

    public void setIsAnyMainProduct(int isAnyMainProduct) {
        IsAnyMainProduct = isAnyMainProduct;
    }

    private int IsAnyMainProduct;

    /**
     * The property follows the boolean getter pattern, so the field isCheck is read by isCheck()
     * and written by setCheck(), not by setIsCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * isCheck starts with a lowercase letter, unlike the other fields here, and it is the only
     * boolean in the bean.
     */
    private boolean isCheck;
    private String ClassName;
    private String ImageUrl;

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
