/*
 * Describes one share record: when it was made (as a string), an int entity type and id, two user
 * ids, and the nested EntityModelBean that carries the shared goods details.
 */
package com.obdenix.uubaoku.module.chat.model;

public class GetDataShareMakeDataBean {

    /**
     * Public and mutable with a starting value of 0, so any caller can read or change it directly
     * without an accessor.
     */
    public int isVisition = 0;

    private String CreateTime;
    private int EntityType;
    private int ID;
    private String TracedUserID;
    private String UserID;
    /**
     * Null until setEntityModel runs, so callers need a check before reading goods fields.
     */
    private EntityModelBean EntityModel;


    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getEntityType() {
        return EntityType;
    }

    public void setEntityType(int EntityType) {
        this.EntityType = EntityType;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTracedUserID() {
        return TracedUserID;
    }

    public void setTracedUserID(String TracedUserID) {
        this.TracedUserID = TracedUserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public EntityModelBean getEntityModel() {
        return EntityModel;
    }

    public void setEntityModel(EntityModelBean EntityModel) {
        this.EntityModel = EntityModel;
    }

}
