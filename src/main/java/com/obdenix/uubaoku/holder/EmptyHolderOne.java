/*
 * Declares a class with no members, so its instances carry only their type.
 */
package com.obdenix.uubaoku.holder;

public class EmptyHolderOne {
}
