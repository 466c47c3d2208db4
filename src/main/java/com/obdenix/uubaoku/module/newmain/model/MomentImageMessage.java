/*
 * Adds a public list of image strings to MomentMessage.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class MomentImageMessage extends MomentMessage {
    public List<String> imgs;
}
