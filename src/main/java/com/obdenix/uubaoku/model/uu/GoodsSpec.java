/*
 * Serializable spec option with ID, name, type and image, plus a checked selection flag.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class GoodsSpec implements Serializable {
    public long SpecId;
    public String SpecName;
    public String SpecType;
    public String ImgUrl;

    public boolean checked;
}
