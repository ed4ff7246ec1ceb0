/*
 * Serializable record of one past quiz bet, built by createModel, which copies five string fields
 * by name from a server JSON object.
 */
package com.jalvelix.app.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One of the user's quiz bets: the match, the answer chosen, the amount and the outcome.
 */
public class RecordQuizModel implements Serializable {

    private String title;
    private String answer;
    /**
     * An amount held as text; parse it before arithmetic.
     */
    private String gold;
    /**
     * Kept as the server's raw text; callers decide what each value means.
     */
    private String status;
    /**
     * The creation time as the server's text, not parsed into a date.
     */
    private String create_time;

    public static RecordQuizModel createModel(JSONObject object) {
        // getString yields null for an absent key, so a partial object gives a partial record
        // instead of an exception.
        RecordQuizModel model = new RecordQuizModel();
        model.setTitle(object.getString("title"));
        model.setAnswer(object.getString("answer"));
        model.setGold(object.getString("gold"));
        model.setStatus(object.getString("status"));
        model.setCreate_time(object.getString("create_time"));
        return model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
