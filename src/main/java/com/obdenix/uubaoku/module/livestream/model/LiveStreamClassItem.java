/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.obdenix.uubaoku.module.livestream.model;

public class LiveStreamClassItem {
}
