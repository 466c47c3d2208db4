/*
 * Exposes an int with no setter or constructor argument, so it reads zero.
 */
package com.obdenix.uubaoku.holder;

public class ValueHolder {
    private int value;

    public int getValue() {
        return value;
    }
}
