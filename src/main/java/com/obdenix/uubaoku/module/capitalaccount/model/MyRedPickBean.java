/*
 * Holds two amount values as strings with plain accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class MyRedPickBean {

    /**
     * Both stay as text, so callers must parse before arithmetic and get null when a value was
     * never set.
     */
    private String RewardYouDianAmount;
    private String RewardCashAmount;

    public String getRewardYouDianAmount() {
        return RewardYouDianAmount;
    }

    public void setRewardYouDianAmount(String RewardYouDianAmount) {
        this.RewardYouDianAmount = RewardYouDianAmount;
    }

    public String getRewardCashAmount() {
        return RewardCashAmount;
    }

    public void setRewardCashAmount(String RewardCashAmount) {
        this.RewardCashAmount = RewardCashAmount;
    }
}
