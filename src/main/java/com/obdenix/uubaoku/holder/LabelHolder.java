/*
 * Wraps one label string, set at construction and never changed afterwards.
 */
package com.obdenix.uubaoku.holder;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
