/*
 * Generic response wrapper with status, info text, a typed datas payload and a count; the getters
 * return the public fields unchanged, and the int constructor sets only status.
 */
package com.obdenix.uubaoku.model;

import java.io.Serializable;

public class ResponseCloudMapModel<T> implements Serializable{

    public int getCount() {
        return count;
    }

    public String info;
    public int status;
    public T datas;
    public int count;

    public ResponseCloudMapModel() {
    }

    public ResponseCloudMapModel(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public T getDatas() {
        return datas;
    }
}
