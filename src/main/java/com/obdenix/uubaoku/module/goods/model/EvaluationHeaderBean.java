/*
 * Holds nine separate int counts with plain getters and setters. Nothing here derives one count
 * from another or checks them against a total, so each value is only what was last set or bound.
 */
package com.obdenix.uubaoku.module.goods.model;

public class EvaluationHeaderBean {

    /**
     * Primitive int fields default to 0, so a count missing from the source data reads back as 0.
     * A caller cannot tell a missing count from a real zero.
     */
    private int TotalNum;
    private int HaoPin;
    private int ZhongPin;
    private int ChaPin;
    private int YouTu;
    private int ZhuiJia;
    private int FuWu;
    private int BaoZhuang;
    private int ZhiLiang;

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    public int getHaoPin() {
        return HaoPin;
    }

    public void setHaoPin(int HaoPin) {
        this.HaoPin = HaoPin;
    }

    public int getZhongPin() {
        return ZhongPin;
    }

    public void setZhongPin(int ZhongPin) {
        this.ZhongPin = ZhongPin;
    }

    public int getChaPin() {
        return ChaPin;
    }

    public void setChaPin(int ChaPin) {
        this.ChaPin = ChaPin;
    }

    public int getYouTu() {
        return YouTu;
    }

    public void setYouTu(int YouTu) {
        this.YouTu = YouTu;
    }

    public int getZhuiJia() {
        return ZhuiJia;
    }

    public void setZhuiJia(int ZhuiJia) {
        this.ZhuiJia = ZhuiJia;
    }

    public int getFuWu() {
        return FuWu;
    }

    public void setFuWu(int FuWu) {
        this.FuWu = FuWu;
    }

    public int getBaoZhuang() {
        return BaoZhuang;
    }

    public void setBaoZhuang(int BaoZhuang) {
        this.BaoZhuang = BaoZhuang;
    }

    public int getZhiLiang() {
        return ZhiLiang;
    }

    public void setZhiLiang(int ZhiLiang) {
        this.ZhiLiang = ZhiLiang;
    }
}
