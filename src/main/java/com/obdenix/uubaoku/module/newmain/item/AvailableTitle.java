/*
 * Carries the coupon count that AvailableCouponTitleProvider puts into its header text.
 */
package com.obdenix.uubaoku.module.newmain.item;

public class AvailableTitle {
    public int availableTitle;

    public AvailableTitle(int availableTitle){
        this.availableTitle = availableTitle;
    }
}
