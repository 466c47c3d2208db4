/*
 * Wraps one public String so a callee can change what the caller sees.
 */
package com.obdenix.uubaoku.misc;

public class ValueHolder {

    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }

}
