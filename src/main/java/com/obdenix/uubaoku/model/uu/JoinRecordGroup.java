/*
 * Groups JoinRecord entries under one Date string; Gson fills RecordList from the JSON key list or
 * RecordList and writes it back as list.
 */
package com.obdenix.uubaoku.model.uu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JoinRecordGroup implements Serializable {

    public String Date;

    @SerializedName(value = "list", alternate = "RecordList")
    public List<JoinRecord> RecordList;
}
