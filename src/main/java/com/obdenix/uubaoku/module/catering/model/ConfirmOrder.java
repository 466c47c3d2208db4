/*
 * Serializable pair of public strings, OrderNo and PayNo, with no accessors.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;

/**
 * 确认订单获取的一个实体类
 */
public class ConfirmOrder implements Serializable{
    public String OrderNo;
    public String PayNo;
}
