/*
 * One serializable entry of a time string and a status string.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.io.Serializable;

public class WuliuBean implements Serializable {
    public String time;
    public String status;
}
