/*
 * Holds one order's detail data as plain mutable fields: goods fields, two money amounts, creation
 * and expiry dates, a pay type and a code type, a block of XiuKe contact fields, a FirstCode
 * string and a nested list of CodeListBean entries. There is no logic, validation or computed
 * value. Each getter returns what the matching setter last stored, or 0 for an unset int or double
 * and null for an unset reference. No call order between the setters is required.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.Date;
import java.util.List;

public class ShopOrderDetailBean {

    /**
     * Fields start with a capital letter, unlike the lower-case accessor names. Anything that
     * binds by field name depends on this exact spelling, so renaming a field can break that
     * binding even when the accessors stay the same.
     */
    private String GoodsImage;
    private String GoodsName;
    private int GoodsNum;
    private int GoodsId;
    /**
     * GoodsAmount and OrderAmount are stored independently, and nothing here derives either one
     * from the other or from GoodsNum, so a caller who needs them consistent must set both.
     */
    private double GoodsAmount;
    private double OrderAmount;
    /**
     * The Date objects are stored and returned as the same instances, so changing one obtained
     * from a getter also changes the value held by this bean.
     */
    private Date CreateTime;
    private String PayType;
    private int CodeType;
    private String XiuKeImage;
    private int XiuKeId;
    private String XiuKeName;
    private String XiuKeTel;
    private String XiuKeAddress;
    /**
     * Possition uses this spelling in the field, the getter and the setter alike; keep all three
     * in step if any of them is renamed.
     */
    private String Possition;
    private Date ExpireTime;
    private String FirstCode;

    public String getXiuKeImage() {
        return XiuKeImage;
    }

    public void setXiuKeImage(String xiuKeImage) {
        XiuKeImage = xiuKeImage;
    }

    public int getXiuKeId() {
        return XiuKeId;
    }

    public void setXiuKeId(int xiuKeId) {
        XiuKeId = xiuKeId;
    }

    public String getXiuKeName() {
        return XiuKeName;
    }

    public void setXiuKeName(String xiuKeName) {
        XiuKeName = xiuKeName;
    }

    public String getXiuKeTel() {
        return XiuKeTel;
    }

    public void setXiuKeTel(String xiuKeTel) {
        XiuKeTel = xiuKeTel;
    }

    public String getXiuKeAddress() {
        return XiuKeAddress;
    }

    public void setXiuKeAddress(String xiuKeAddress) {
        XiuKeAddress = xiuKeAddress;
    }

    public String getPossition() {
        return Possition;
    }

    public void setPossition(String possition) {
        Possition = possition;
    }

    /**
     * OrderNo is declared here among the accessors rather than with the other fields; where a
     * field is declared has no effect on behaviour.
     */
    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        GoodsNum = goodsNum;
    }

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        GoodsAmount = goodsAmount;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        OrderAmount = orderAmount;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public Date getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(Date expireTime) {
        ExpireTime = expireTime;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getFirstCode() {
        return FirstCode;
    }

    public void setFirstCode(String firstCode) {
        FirstCode = firstCode;
    }

    public int getCodeType() {
        return CodeType;
    }

    public void setCodeType(int codeType) {
        CodeType = codeType;
    }

    /**
     * getCodeList hands back the stored list itself, not a copy, so edits through it change this
     * bean; it returns null until setCodeList has been called.
     */
    private List<CodeListBean> CodeList;

    public List<CodeListBean> getCodeList() {
        return CodeList;
    }

    public void setCodeList(List<CodeListBean> codeList) {
        CodeList = codeList;
    }

    /**
     * Entry type for CodeList. It is a static nested class, so instances can be created without an
     * enclosing ShopOrderDetailBean.
     */
    public static class CodeListBean {

        private String DaoDianOrderNo;
        /**
         * UseStatus is a bare int with no allowed values checked, and an entry whose status was
         * never set reads as 0.
         */
        private int UseStatus;
        /**
         * Unlike the outer ExpireTime, which is a Date, this one is a String, and no parsing or
         * conversion between the two happens here.
         */
        private String ExpireTime;

        public String getDaoDianOrderNo() {
            return DaoDianOrderNo;
        }

        public void setDaoDianOrderNo(String daoDianOrderNo) {
            DaoDianOrderNo = daoDianOrderNo;
        }

        public int getUseStatus() {
            return UseStatus;
        }

        public void setUseStatus(int useStatus) {
            UseStatus = useStatus;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String expireTime) {
            ExpireTime = expireTime;
        }
    }
}
