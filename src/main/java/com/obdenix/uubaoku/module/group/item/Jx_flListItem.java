/*
 * Holds one category entry, made up of its id, name and image URL, each a string with a getter and
 * setter and no other logic.
 */
package com.obdenix.uubaoku.module.group.item;

public class Jx_flListItem {

    private String ClassId;
    private String ClassName;
    private String ImageUrl;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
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
