/*
 * Serializable name and value pair holding one goods parameter.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class GoodsAttr implements Serializable {
    /**
     * 参数名
     */
    public String name;
    /**
     * 参数值
     */
    public String value;
}
