/*
 * Declares an empty class with no fields or methods, so an instance carries no data of its own.
 */
package com.obdenix.uubaoku.module.group.item;

public class FourImgButItem {
}
