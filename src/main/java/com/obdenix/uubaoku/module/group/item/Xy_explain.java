/*
 * Carries no data; it only marks a row for Xy_explainViewProvider.
 */
package com.obdenix.uubaoku.module.group.item;

public class Xy_explain {
    public Xy_explain(){

    }
}
