/*
 * Adds a public title and image list to MomentMessage.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class MomentActivityMessage extends MomentMessage  {
    public String title ;
    public List<String> imgs;
}
