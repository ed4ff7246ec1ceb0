/*
 * Serializable bean for one goods entry, holding server fields as strings. The fields from
 * goddess_pid to create_time have getters and setters. update_time and rule have setters only, so
 * they can be filled but not read back through this class.
 */
package com.jalvelix.app.model;

import java.io.Serializable;

/**
 * A lucky goddess product.
 */
public class GoodsModel implements Serializable {

    private String goddess_pid;
    /**
     * A sort key held as text: ordering rows by it without parsing puts "10" before "9".
     */
    private String sort;
    private String name;
    /**
     * card_value and match_people_num are strings; parse them before doing arithmetic.
     */
    private String card_value;
    private String match_people_num;
    private String thumb;
    private String create_time;
    private String update_time;
    private String rule;

    public String getGoddess_pid() {
        return goddess_pid;
    }

    public void setGoddess_pid(String goddess_pid) {
        this.goddess_pid = goddess_pid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_value() {
        return card_value;
    }

    public void setCard_value(String card_value) {
        this.card_value = card_value;
    }

    public String getMatch_people_num() {
        return match_people_num;
    }

    public void setMatch_people_num(String match_people_num) {
        this.match_people_num = match_people_num;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
