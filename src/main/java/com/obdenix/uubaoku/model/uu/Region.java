package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

/**
 * A province, city or county; checked marks the one picked in the region list.
 */
public class Region implements Serializable {
    public long RegionID;
    public String RegionName;
    public boolean checked;
}
