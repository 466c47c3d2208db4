/*
 * Serializable holder for one delivery address: its ID and default flag, recipient and phone,
 * street, the province, city and district as both IDs and names, plus gender and postal code.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class Address implements Serializable {
    /**
     * 收货地址ID
     */
    public long AddressId;

    /**
     * 是否默认
     */
    public boolean IsDefault;

    /**
     * 收货人
     */
    public String Consignee;

    /**
     * 收货人手机号码
     */
    public String Mobile;

    /**
     * 街道地址
     */
    public String Street;

    /**
     * 相关区域 ID
     */
    public long ProvinceId;
    public long CityId;
    public long DistrictId;

    /**
     * 相关区域名称
     */
    public String ProvinceName;
    public String CityName;
    public String DistrictName;

    /**
     * 性别
     */
    public String Gender;

    /**
     * 邮政编码
     */
    public String ZipCode;
}
