/*
 * Serializable goods property: a property name plus the list of GoodsSpec options under it.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;
import java.util.List;

public class GoodsProperty implements Serializable {

    /**
     * 属性名
     */
    public String ProName;
    /**
     * 属性规格列表
     */
    public List<GoodsSpec> SpecList;
}
