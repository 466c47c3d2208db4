/*
 * Wraps a list of other open groups; Gson fills Data from the JSON key "List", or the constructor
 * sets it.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tjjx_otherGroupItem  {


    @SerializedName("List")
    public List<OtherGroupItem> Data;

    public Tjjx_otherGroupItem(List<OtherGroupItem> Data){
        super();
        this.Data=Data;
    }
}
