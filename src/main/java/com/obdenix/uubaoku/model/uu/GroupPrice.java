/*
 * Serializable team-buy tier pairing a headcount with its price; the no-argument constructor
 * leaves both zero.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class GroupPrice implements Serializable {
    /**
     * 拼团人数
     */
    public long TeamBuyNum;
    /**
     * 拼团价格
     */
    public float TeamBuyPrice;

    public GroupPrice() {
    }

    public GroupPrice(long num, float price) {
        this.TeamBuyNum = num;
        this.TeamBuyPrice = price;
    }
}
