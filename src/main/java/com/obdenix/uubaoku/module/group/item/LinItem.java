/*
 * Empty type; each instance only marks where LinItemViewProvider places its row.
 */
package com.obdenix.uubaoku.module.group.item;

public class LinItem {

}
