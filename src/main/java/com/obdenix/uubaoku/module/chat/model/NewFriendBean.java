package com.obdenix.uubaoku.module.chat.model;

/**
 * A friend invitation received through the chat SDK, kept in the local database (NewFriendBeanDao)
 * until it is handled: who sent it, their message and the kind of request.
 */
public class NewFriendBean {
    private Long id;
    private String userId;
    private String message;
    private String type;

    public NewFriendBean(Long id, String userId, String message, String type) {
        this.id = id;
        this.userId = userId;
        this.message = message;
        this.type = type;
    }

    public NewFriendBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
