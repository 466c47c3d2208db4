/*
 * Plain holder of public fields with no methods: team and id values, a goods name, counts, a
 * status, an expiry string, a SurplusTime as a long, and a list of JoinUser.
 */
package com.obdenix.uubaoku.module.catering.model;

import com.obdenix.uubaoku.module.group.item.JoinUser;

import java.util.List;

/**
 * 团购详情实体
 */

public class TuanDetail {

    public int TeamId;
    public String TbgId;
    public String GoodsName;
    public int LackBuyNum;
    public int Status;
    public String ExpireTime;
    public long SurplusTime;
    public int LoginUserIsTuxedo;
    public List<JoinUser> UserList;

}
