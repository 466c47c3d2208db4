/*
 * Serializable interest tag; equals treats two Interest objects as equal when their IDs match,
 * whatever their name, image or checked flag.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class Interest implements Serializable {
    public long ID;
    public String Name;
    public String ImgUrl;

    public boolean checked;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Interest) {
            return ((Interest) o).ID == this.ID;
        }
        return super.equals(o);
    }
}
