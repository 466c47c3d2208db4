/*
 * Holds a team-buy price and a team size, both as strings, with plain getters and setters; nothing
 * here parses or checks them.
 */
package com.obdenix.uubaoku.module.group.item;

public class GroupPriceItem {
    private String TeamBuyPrice;
    private String TeamBuyNum;

    public String getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(String teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
    }

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String teamBuyNum) {
        TeamBuyNum = teamBuyNum;
    }
}
