/*
 * Generic page holder whose items are read and written under the JSON key List, while the Java
 * field is named Data.
 */
package com.obdenix.uubaoku.module.goods.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QX_PageInfo<T> implements Serializable
{
    public long CurrentPageIndex;
    public long PageSize;
    public long TotalCount;
    @SerializedName(value = "List") public List<T> Data;
}
