/*
 * Serializable category tree node: ChildrenList nests child nodes of the same type, beside a
 * ParentID.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;
import java.util.List;

public class Class implements Serializable {
    public long ClassId;
    public String ClassName;
    public long ParentID;
    public boolean checked;
    public String ImgUrl;
    public List<Class> ChildrenList;
}
