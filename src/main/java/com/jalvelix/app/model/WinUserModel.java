/*
 * Serializable row for one winner of a quiz match, filled by createModel with three string fields
 * from a server JSON object.
 */
package com.jalvelix.app.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A winner of a finished quiz match, and what the user won.
 */
public class WinUserModel implements Serializable {

    private String user_nicename;
    private String avatar;
    /**
     * An amount held as text; callers parse it where they need a number.
     */
    private String gold;

    public static WinUserModel createModel(JSONObject object) {
        WinUserModel model = new WinUserModel();
        // Fields are copied by key name, and an absent key leaves its field null, so readers of
        // the getters must allow null.
        model.setUser_nicename(object.getString("user_nicename"));
        model.setAvatar(object.getString("avatar"));
        model.setGold(object.getString("gold"));
        return model;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
