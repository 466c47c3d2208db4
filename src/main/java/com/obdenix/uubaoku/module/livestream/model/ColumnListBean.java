/*
 * Holds one column entry (ids, name, image URL, a removal flag and a selection flag) and can be
 * passed between Android components as a Parcel. The Parcel constructor and writeToParcel must
 * handle the six fields in the same order and with the same types. CREATOR is the entry point that
 * Android uses to rebuild instances from a Parcel.
 */
package com.obdenix.uubaoku.module.livestream.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdenix.uubaoku.model.BaseBean;

public class ColumnListBean extends BaseBean implements Parcelable {

    /**
     * Stored as an int, not a boolean, and travels through the Parcel as an int.
     */
    private int IsRemove;
    private int ColumnID;
    private String ColumnName;
    private int ParentID;
    private String ImageUrl;
    /**
     * Unlike the other fields, this one has a default, so a bean built with the no-argument
     * constructor starts out unselected. It is parcelled too, so the selection survives being
     * passed through a Parcel.
     */
    private boolean isSelect = false;

    public ColumnListBean() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: int, int, String, int, String,
     * byte.
     */
    protected ColumnListBean(Parcel in) {
        IsRemove = in.readInt();
        ColumnID = in.readInt();
        ColumnName = in.readString();
        ParentID = in.readInt();
        ImageUrl = in.readString();
        // Any non-zero byte becomes true, so the 1 or 0 written by writeToParcel round-trips.
        isSelect = in.readByte() != 0;
    }

    /**
     * Android finds this field by reflection through its exact name and static type, so neither
     * may change.
     */
    public static final Creator<ColumnListBean> CREATOR = new Creator<ColumnListBean>() {
        @Override
        public ColumnListBean createFromParcel(Parcel in) {
            return new ColumnListBean(in);
        }

        @Override
        public ColumnListBean[] newArray(int size) {
            return new ColumnListBean[size];
        }
    };

    /**
     * The accessor is named ImgUrl but reads and writes the ImageUrl field.
     */
    public String getImgUrl() {
        return ImageUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImageUrl = imgUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getIsRemove() {
        return IsRemove;
    }

    public void setIsRemove(int IsRemove) {
        this.IsRemove = IsRemove;
    }

    public int getColumnID() {
        return ColumnID;
    }

    public void setColumnID(int ColumnID) {
        this.ColumnID = ColumnID;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String ColumnName) {
        this.ColumnName = ColumnName;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(IsRemove);
        parcel.writeInt(ColumnID);
        parcel.writeString(ColumnName);
        parcel.writeInt(ParentID);
        parcel.writeString(ImageUrl);
        // must match the read order of the Parcel constructor
        parcel.writeByte((byte) (isSelect ? 1 : 0));
    }
}
