package com.jalvelix.app.model;

import java.io.Serializable;

/**
 * A goods line handed to the delivery screen: its id, picture and name.
 */
public class DanmuMessage implements Serializable {

    private String id;
    private String avatar;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
