/*
 * Plain serializable bean with string fields and matching getters and setters, so a banner can be
 * passed whole in an Intent extra or Bundle; nothing is checked or derived.
 */
package com.jalvelix.app.model;

import java.io.Serializable;

/**
 * A banner page: its picture, title and where a tap leads.
 */
public class Banner implements Serializable {

    private String id;
    private String pic;
    private String title;
    /**
     * Kept as raw text, with no check that it holds a URL.
     */
    private String jump;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
