package com.obdenix.uubaoku.module.group.item;

/**
 * 拼团活动说明
 */
public class Tjjx_explain {
}
