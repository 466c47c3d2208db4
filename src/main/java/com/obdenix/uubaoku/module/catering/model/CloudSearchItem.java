/*
 * Holds one search-result record, plus a list of ImageBean entries, and implements Android
 * Parcelable so the record can be written to a Parcel and rebuilt from it. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, and CREATOR hands each rebuilt object
 * back to the framework. The nested ImageBean does the same for its three strings, and the outer
 * class passes the image list to it through writeTypedList and createTypedArrayList. The rest is
 * plain get and set pairs with no checks.
 */
package com.obdenix.uubaoku.module.catering.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CloudSearchItem implements Parcelable {

    private String APPNavInfo;

    private int NewAPPNav;
    private String _id;
    private String _location;
    private String _name;
    private String _address;
    private int Pintuan;
    private int qucan;
    private int waimai;
    private int saoma;
    private String maidan;
    private int Coupon;
    private int xiukeid;
    private String XiukeShopImage;
    /**
     * Held as a long, so it is parcelled with writeLong and readLong rather than as a string, and
     * a number held this way cannot keep a leading zero.
     */
    private long telephone;
    private String _createtime;
    private String _updatetime;
    private String _province;
    private String _city;
    private String _district;
    private String _distance;
    /**
     * May be null: writeTypedList marks a null list in the parcel, and createTypedArrayList
     * returns null for that mark, so the round trip keeps null.
     */
    private List<ImageBean> _image;

    public String getAPPNavInfo() {
        return APPNavInfo;
    }

    public void setAPPNavInfo(String APPNavInfo) {
        this.APPNavInfo = APPNavInfo;
    }

    public int getNewAPPNav() {
        return NewAPPNav;
    }

    public void setNewAPPNav(int newAPPNav) {
        NewAPPNav = newAPPNav;
    }

    public String getXiukeShopImage() {
        return XiukeShopImage;
    }

    public void setXiukeShopImage(String XiukeShopImage) {
        this.XiukeShopImage = XiukeShopImage;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_location() {
        return _location;
    }

    public void set_location(String _location) {
        this._location = _location;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_address() {
        return _address;
    }

    public void set_address(String _address) {
        this._address = _address;
    }

    public int getPintuan() {
        return Pintuan;
    }

    public void setPintuan(int Pintuan) {
        this.Pintuan = Pintuan;
    }

    public int getQucan() {
        return qucan;
    }

    public void setQucan(int qucan) {
        this.qucan = qucan;
    }

    public int getWaimai() {
        return waimai;
    }

    public void setWaimai(int waimai) {
        this.waimai = waimai;
    }

    public int getSaoma() {
        return saoma;
    }

    public void setSaoma(int saoma) {
        this.saoma = saoma;
    }

    public String getMaidan() {
        return maidan;
    }

    public void setMaidan(String maidan) {
        this.maidan = maidan;
    }

    public int getCoupon() {
        return Coupon;
    }

    public void setCoupon(int Coupon) {
        this.Coupon = Coupon;
    }

    public int getXiukeid() {
        return xiukeid;
    }

    public void setXiukeid(int xiukeid) {
        this.xiukeid = xiukeid;
    }

    public long getTelephone() {
        return telephone;
    }

    public void setTelephone(long telephone) {
        this.telephone = telephone;
    }

    public String get_createtime() {
        return _createtime;
    }

    public void set_createtime(String _createtime) {
        this._createtime = _createtime;
    }

    public String get_updatetime() {
        return _updatetime;
    }

    public void set_updatetime(String _updatetime) {
        this._updatetime = _updatetime;
    }

    public String get_province() {
        return _province;
    }

    public void set_province(String _province) {
        this._province = _province;
    }

    public String get_city() {
        return _city;
    }

    public void set_city(String _city) {
        this._city = _city;
    }

    public String get_district() {
        return _district;
    }

    public void set_district(String _district) {
        this._district = _district;
    }

    public String get_distance() {
        return _distance;
    }

    public void set_distance(String _distance) {
        this._distance = _distance;
    }

    public List<ImageBean> get_image() {
        return _image;
    }

    public void set_image(List<ImageBean> _image) {
        this._image = _image;
    }

    /**
     * Parcelable holder for one image's three strings; the outer class rebuilds a whole list of
     * these through this class's CREATOR.
     */
    public static class ImageBean implements Parcelable {

        private String _id;
        private String _preurl;
        private String _url;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_preurl() {
            return _preurl;
        }

        public void set_preurl(String _preurl) {
            this._preurl = _preurl;
        }

        public String get_url() {
            return _url;
        }

        public void set_url(String _url) {
            this._url = _url;
        }


        @Override
        public int describeContents() {
            // Zero means the parcelled contents carry no file descriptors; all three fields are
            // strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the reads in the Parcel constructor: _id, then
            // _preurl, then _url. All three are strings, so swapping two writes would not fail but
            // would silently swap the values after unparcelling.
            dest.writeString(this._id);
            dest.writeString(this._preurl);
            dest.writeString(this._url);
        }

        public ImageBean() {
        }

        /**
         * Reads the strings back in the order writeToParcel wrote them; a null string written
         * there comes back as null.
         */
        protected ImageBean(Parcel in) {
            this._id = in.readString();
            this._preurl = in.readString();
            this._url = in.readString();
        }

        /**
         * Used by the framework, and by the outer class's createTypedArrayList, to rebuild
         * ImageBean instances; newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel source) {
                return new ImageBean(source);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };
    }

    /**
     * Public field with no accessor. writeToParcel and the Parcel constructor do not touch it, so
     * an unparcelled copy has it false.
     */
    public boolean isMore;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of writes is the parcel layout. The Parcel constructor reads the same
        // fields, with the same types, in the same order, so adding, removing or reordering a
        // field must be done in both places, or every later field is read from the wrong position.
        dest.writeString(this._id);
        dest.writeString(this._location);
        dest.writeString(this._name);
        dest.writeString(this._address);
        dest.writeInt(this.Pintuan);
        dest.writeInt(this.qucan);
        dest.writeInt(this.waimai);
        dest.writeInt(this.saoma);
        dest.writeString(this.maidan);
        dest.writeInt(this.Coupon);
        dest.writeInt(this.xiukeid);
        dest.writeString(this.XiukeShopImage);
        // Writes eight bytes; reading it back with readInt instead of readLong would shift every
        // field that follows.
        dest.writeLong(this.telephone);
        dest.writeString(this._createtime);
        dest.writeString(this._updatetime);
        dest.writeString(this._province);
        dest.writeString(this._city);
        dest.writeString(this._district);
        dest.writeString(this._distance);
        // Written last, after all the scalar fields; each element is written by
        // ImageBean.writeToParcel.
        dest.writeTypedList(this._image);
    }

    public CloudSearchItem() {
    }

    /**
     * Must mirror writeToParcel exactly, reading the String, int and long values in the order they
     * were written.
     */
    protected CloudSearchItem(Parcel in) {
        this._id = in.readString();
        this._location = in.readString();
        this._name = in.readString();
        this._address = in.readString();
        this.Pintuan = in.readInt();
        this.qucan = in.readInt();
        this.waimai = in.readInt();
        this.saoma = in.readInt();
        this.maidan = in.readString();
        this.Coupon = in.readInt();
        this.xiukeid = in.readInt();
        this.XiukeShopImage = in.readString();
        this.telephone = in.readLong();
        this._createtime = in.readString();
        this._updatetime = in.readString();
        this._province = in.readString();
        this._city = in.readString();
        this._district = in.readString();
        this._distance = in.readString();
        // createTypedArrayList builds a new ArrayList through ImageBean.CREATOR, so the rebuilt
        // object does not share a list with the original.
        this._image = in.createTypedArrayList(ImageBean.CREATOR);
    }

    /**
     * The framework finds this static field by its name, CREATOR, to unparcel CloudSearchItem;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CloudSearchItem> CREATOR = new Parcelable.Creator<CloudSearchItem>() {
        @Override
        public CloudSearchItem createFromParcel(Parcel source) {
            return new CloudSearchItem(source);
        }

        @Override
        public CloudSearchItem[] newArray(int size) {
            return new CloudSearchItem[size];
        }
    };
}
