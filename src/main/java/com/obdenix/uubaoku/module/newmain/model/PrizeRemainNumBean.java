/*
 * Holds three int counts, all 0 until set. Nothing here checks that PrizeCount or Leve1Count stays
 * at or below TotalCount.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class PrizeRemainNumBean {

    private int Leve1Count;
    private int PrizeCount;
    private int TotalCount;

    public int getPrizeCount() {
        return PrizeCount;
    }

    public void setPrizeCount(int PrizeCount) {
        this.PrizeCount = PrizeCount;
    }

    public int getLeve1Count() {
        return Leve1Count;
    }

    public void setLeve1Count(int Leve1Count) {
        this.Leve1Count = Leve1Count;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
