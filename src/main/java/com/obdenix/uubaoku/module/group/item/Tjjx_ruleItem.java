/*
 * Carries no data; an instance only marks where the rule row is drawn.
 */
package com.obdenix.uubaoku.module.group.item;

public class Tjjx_ruleItem {
}
