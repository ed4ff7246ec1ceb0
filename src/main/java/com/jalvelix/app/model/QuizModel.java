/*
 * Holds one quiz match built from a server JSON object, together with its answers. createModel
 * copies each scalar field by name, then addAnswers turns the "answers" array into ProblemModel
 * rows. A row is marked won only when the match status is "2" and the row's is_win is "1". equals
 * and hashCode rest on the match id alone, so list lookups and replacements match rows by mid.
 */
package com.jalvelix.app.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A quiz match with its answers. Two are equal when their match ids are, so a page fetched again
 * replaces rows in place.
 */
public class QuizModel implements Serializable {

    private String mid;
    private String title;
    private String end_time;
    private String winning_basis;
    private String ishot;
    private String sort;
    private String start_winning_time;
    private String status;
    private String create_time;
    private String start_time;
    private String isStart;
    /**
     * Created with the model and only cleared and refilled by addAnswers, so callers of getAnswers
     * share this very list.
     */
    private ArrayList<ProblemModel> answers = new ArrayList<>();

    public static QuizModel createModel(JSONObject object) {
        QuizModel model = new QuizModel();
        // getString returns null for a missing key, so an absent field stays null instead of
        // failing.
        model.setMid(object.getString("mid"));
        model.setTitle(object.getString("title"));
        model.setEnd_time(object.getString("end_time"));
        model.setWinning_basis(object.getString("winning_basis"));
        model.setIshot(object.getString("ishot"));
        model.setSort(object.getString("sort"));
        model.setStart_winning_time(object.getString("start_winning_time"));
        model.setStatus(object.getString("status"));
        model.setCreate_time(object.getString("create_time"));
        model.setStart_time(object.getString("start_time"));
        model.setIsStart(object.getString("isStart"));
        // The status is set first because addAnswers needs it to decide each answer's win flag.
        model.addAnswers(object.getJSONArray("answers"), model.getStatus());
        return model;
    }

    /**
     * Replaces the answers with those of the array; the match status tells which one won once the
     * result is out ("2").
     */
    public void addAnswers(JSONArray array, String status) {
        // Clearing first makes a second call replace the answers instead of appending duplicates.
        answers.clear();
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            ProblemModel answer = new ProblemModel();
            answer.setId(object.getString("id"));
            answer.setTitle(object.getString("title"));
            answer.setOdds(object.getString("odds"));
            answer.setGold(object.getString("gold"));
            // Status "2" with is_win "1" gives true, while status "1" with is_win "1" gives false,
            // so no answer shows as won before the result is out.
            answer.setWin("2".equals(status) && "1".equals(object.getString("is_win")));
            answers.add(answer);
        }
    }

    public ArrayList<ProblemModel> getAnswers() {
        return answers;
    }

    /** The match id. */
    public String getId() {
        // Returns the mid field; the class has no getter named getMid.
        return mid;
    }

    @Override
    public boolean equals(Object obj) {
        // A model whose mid is null equals no model. Two models with the same mid are equal
        // whatever their other fields hold.
        return obj instanceof QuizModel && mid != null && mid.equals(((QuizModel) obj).mid);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal mids give equal hashes, and a null mid hashes to 0.
        return mid == null ? 0 : mid.hashCode();
    }

    /**
     * One answer of a match: its odds and the gold bet on it so far.
     */
    public static class ProblemModel implements Serializable {
        private String id;
        private String title;
        private String odds;
        private String gold;
        /**
         * Set by addAnswers from the match status and is_win rather than copied straight from
         * JSON; false by default.
         */
        private boolean win;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOdds() {
            return odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public boolean isWin() {
            return win;
        }

        public void setWin(boolean win) {
            this.win = win;
        }
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setWinning_basis(String winning_basis) {
        this.winning_basis = winning_basis;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStart_winning_time(String start_winning_time) {
        this.start_winning_time = start_winning_time;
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

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getIsStart() {
        return isStart;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart;
    }
}
