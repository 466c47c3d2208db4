/*
 * Adds public title, url and image strings to MomentMessage.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class MomentLinkMessage extends MomentMessage  {
    public String title ;
    public String url ;
    public String img ;
}
