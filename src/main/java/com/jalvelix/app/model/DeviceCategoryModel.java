package com.jalvelix.app.model;

import java.io.Serializable;

/**
 * A category of claw machines, one tab of the device lists.
 */
public class DeviceCategoryModel implements Serializable {

    private String cid;
    private String title;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
