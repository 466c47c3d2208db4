/*
 * Wraps one name string, set at construction with no setter.
 */
package com.obdenix.uubaoku.holder;

public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
