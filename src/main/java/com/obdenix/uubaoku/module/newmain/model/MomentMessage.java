/*
 * Serializable holder pairing a numeric id with a text content.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.io.Serializable;

public class MomentMessage implements Serializable {
    public long id;
    public String content;
}
