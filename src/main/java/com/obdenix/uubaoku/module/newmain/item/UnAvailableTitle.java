/*
 * Carries the coupon count shown in the unavailable-coupon header row.
 */
package com.obdenix.uubaoku.module.newmain.item;

/**
 * des:不可用代金券item
 */
public class UnAvailableTitle {
    public int availableTitle;

    public UnAvailableTitle(int availableTitle) {
        this.availableTitle = availableTitle;
    }
}
