/*
 * Describes one member option: name, description, image URL, an int type, a price as text and a
 * selection flag.
 */
package com.obdenix.uubaoku.module.goods.model;

public class BackMoneyMemberListBean {

    /**
     * Selected starts false and changes only through setSelected; one instance's flag has no
     * effect on any other instance.
     */
    private boolean Selected;
    private String ImageUrl;
    private String MemberContent;
    private int MemberType;
    private String MemberName;
    /**
     * Price is text, so numeric use needs parsing first.
     */
    private String Price;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getMemberContent() {
        return MemberContent;
    }

    public void setMemberContent(String MemberContent) {
        this.MemberContent = MemberContent;
    }

    public int getMemberType() {
        return MemberType;
    }

    public void setMemberType(int MemberType) {
        this.MemberType = MemberType;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }
}
