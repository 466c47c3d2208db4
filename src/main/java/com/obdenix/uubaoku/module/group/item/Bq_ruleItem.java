package com.obdenix.uubaoku.module.group.item;

//规则ITEM
public class Bq_ruleItem  {
}
