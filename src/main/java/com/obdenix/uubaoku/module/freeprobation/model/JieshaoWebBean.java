/*
 * Holds one flat record for a single goods trial. It carries IDs, FreeType, goods ID, name and
 * image, share, stock and apply counts, a purchase link, introduce text, a discussion count, the
 * Now and EndDate timestamps, and market and try prices. There are no nested types and no logic:
 * each getter returns its field and each setter overwrites it.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.Date;

public class JieshaoWebBean {

    /**
     * ApplyId is a long, so it can hold values beyond the int range used by FreeId and the counts.
     * Other beans in this package keep ApplyId as a String.
     */
    private long ApplyId;
    private int FreeId;
    private int FreeType;
    /**
     * GoodsId is a String here, although other beans in this package hold the goods ID as an int.
     */
    private String GoodsId;
    private String GoodsName;
    private String GoodsImage;
    private int MinShareNum;
    private int GoodsNum;
    private int ApplyNum;
    private String PurchaseUrl;
    private String Introduce;
    private int DiscussionCount;
    /**
     * Now and EndDate are both returned by reference. Their gap in milliseconds is
     * EndDate.getTime() minus Now.getTime(), which this class does not compute.
     */
    private Date Now;

    public long getApplyId() {return ApplyId;}

    public void setApplyId(long applyId) {ApplyId = applyId;}

    public int getFreeId() {
        return FreeId;
    }

    public void setFreeId(int FreeId) {
        this.FreeId = FreeId;
    }

    public int getFreeType() {
        return FreeType;
    }

    public void setFreeType(int FreeType) {
        this.FreeType = FreeType;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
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

    public int getMinShareNum() {
        return MinShareNum;
    }

    public void setMinShareNum(int MinShareNum) {
        this.MinShareNum = MinShareNum;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public int getApplyNum() {
        return ApplyNum;
    }

    public void setApplyNum(int ApplyNum) {
        this.ApplyNum = ApplyNum;
    }

    public String getPurchaseUrl() {
        return PurchaseUrl;
    }

    public void setPurchaseUrl(String PurchaseUrl) {
        this.PurchaseUrl = PurchaseUrl;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public int getDiscussionCount() {
        return DiscussionCount;
    }

    public void setDiscussionCount(int DiscussionCount) {
        this.DiscussionCount = DiscussionCount;
    }

    public Date getNow() {return Now;}

    public void setNow(Date now) {Now = now;}

    public Date getEndDate() {return EndDate;}

    public void setEndDate(Date endDate) {EndDate = endDate;}

    public String getMarketPrice() {return MarketPrice;}

    public void setMarketPrice(String marketPrice) {MarketPrice = marketPrice;}

    public String getTryPrice() {return TryPrice;}

    public void setTryPrice(String tryPrice) {TryPrice = tryPrice;}

    /**
     * EndDate, MarketPrice and TryPrice are declared below their accessors, which Java allows
     * anywhere in the class body. The two prices are Strings, unlike the double prices in other
     * beans, so they must be parsed before any arithmetic.
     */
    private Date EndDate;
    private String MarketPrice;
    private String TryPrice;
}
