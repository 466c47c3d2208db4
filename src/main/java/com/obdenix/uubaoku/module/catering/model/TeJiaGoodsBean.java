/*
 * Flat record of one goods entry. It holds ids for the entry, the goods, the SKU and XiukeID, plus
 * a stock count, a price, a name and an image. It also holds start and end Dates, a Status code
 * and a create time. Every accessor reads or writes its field directly with no checks.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;

public class TeJiaGoodsBean {

    private int ID;
    private int GoodsID;
    private int SKUID;
    /**
     * Plain int; nothing here stops it from going negative or compares it with any quantity
     * ordered.
     */
    private int StockNum;
    private double GoodsPrice;
    private String GoodsName;
    private String GoodsImage;
    /**
     * StartTime and EndTime are independent mutable Dates. Nothing here checks that StartTime
     * comes before EndTime, and the getters return the stored Date objects themselves.
     */
    private Date StartTime;
    private Date EndTime;
    private int XiukeID;
    /**
     * Bare int code; this class defines no values for it.
     */
    private int Status;
    private Date CreateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(int GoodsID) {
        this.GoodsID = GoodsID;
    }

    public int getSKUID() {
        return SKUID;
    }

    public void setSKUID(int SKUID) {
        this.SKUID = SKUID;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int StockNum) {
        this.StockNum = StockNum;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date StartTime) {
        this.StartTime = StartTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date EndTime) {
        this.EndTime = EndTime;
    }

    public int getXiukeID() {
        return XiukeID;
    }

    public void setXiukeID(int XiukeID) {
        this.XiukeID = XiukeID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date CreateTime) {
        this.CreateTime = CreateTime;
    }
}
