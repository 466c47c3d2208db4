/*
 * Field-less marker that Xy_ruleItemViewProvider shows with the fixed rule layout.
 */
package com.obdenix.uubaoku.module.group.item;

public class Xy_ruleItem {



	public Xy_ruleItem() {
	}


}
