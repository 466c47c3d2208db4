/*
 * Plain data holder for the "ask everyone" block on a goods page: a total question count, up to
 * two question texts with their answer counts, and the goods content that WhyItemProvider passes
 * on when opening the full question list.
 */
package com.obdenix.uubaoku.module.group.item;

public class WhyItem {
    /**
     * Drives how many rows WhyItemProvider shows: 0 hides the block, 1 shows the first question,
     * any other value shows both.
     */
    private int count;
    private String ask1;
    private String ask2;
    private int askNumber1;
    private int askNumber2;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAsk1() {
        return ask1;
    }

    public void setAsk1(String ask1) {
        this.ask1 = ask1;
    }

    public String getAsk2() {
        return ask2;
    }

    public void setAsk2(String ask2) {
        this.ask2 = ask2;
    }

    public int getAskNumber1() {
        return askNumber1;
    }

    public void setAskNumber1(int askNumber1) {
        this.askNumber1 = askNumber1;
    }

    public int getAskNumber2() {
        return askNumber2;
    }

    public void setAskNumber2(int askNumber2) {
        this.askNumber2 = askNumber2;
    }

    /**
     * Sent unchanged as the "goods" extra when the more-questions link is tapped.
     */
    private String goodsContent;

    public String getGoodsContent() {
        return goodsContent;
    }

    public void setGoodsContent(String goodsContent) {
        this.goodsContent = goodsContent;
    }
}
