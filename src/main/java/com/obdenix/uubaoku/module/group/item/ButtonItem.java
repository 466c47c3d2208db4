/*
 * Data-less item that a list can hold to show a button row.
 */
package com.obdenix.uubaoku.module.group.item;

public class ButtonItem {
    public ButtonItem() {

    }
}
