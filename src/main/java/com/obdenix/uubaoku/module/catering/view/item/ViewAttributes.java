/*
 * Pairs a fixed integer kind with a string-keyed map of arbitrary values; setAttribute replaces
 * any earlier value under the same key, and getAttribute returns null for keys never set.
 */
package com.obdenix.uubaoku.module.catering.view.item;

import java.util.HashMap;
import java.util.Map;

public class ViewAttributes {
    private int kind;
    private Map<String, Object> attributes;

    public ViewAttributes(int kind) {
        this.kind = kind;
        attributes = new HashMap<>();
    }

    public int getKind() {
        return kind;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

}
