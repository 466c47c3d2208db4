/*
 * An empty class with no fields or methods, distinct only as a type.
 */
package com.obdenix.uubaoku.holder;

public class EmptyHolderTwo {
}
