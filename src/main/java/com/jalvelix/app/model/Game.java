/*
 * Plain serializable bean describing one game entry. Every field is a String with a getter and
 * setter and no checks, so callers must parse numeric values such as price and winning count
 * themselves, and any field can be null.
 */
package com.jalvelix.app.model;

import java.io.Serializable;

/**
 * A claw machine (or a virtual game) from the game lists.
 */
public class Game implements Serializable {

    private String gameId;
    private String gameName;
    /**
     * Text, not a number: compare prices after parsing them, since "10" sorts before "9" as a
     * string.
     */
    private String gamePrice;
    /**
     * A String, so compare it with equals rather than ==.
     */
    private String gameStatus;
    private String gameUrl;
    private String gamePlayUrl;
    private String vmid;
    /**
     * The getter and setter keep the underscore spelling, so bean-property mapping sees the names
     * "is_flashsale" and "winning_num".
     */
    private String is_flashsale;
    private String winning_num;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePrice() {
        return gamePrice;
    }

    public void setGamePrice(String gamePrice) {
        this.gamePrice = gamePrice;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGamePlayUrl() {
        return gamePlayUrl;
    }

    public void setGamePlayUrl(String gamePlayUrl) {
        this.gamePlayUrl = gamePlayUrl;
    }

    public String getVmid() {
        return vmid;
    }

    public void setVmid(String vmid) {
        this.vmid = vmid;
    }

    public String getIs_flashsale() {
        return is_flashsale;
    }

    public void setIs_flashsale(String is_flashsale) {
        this.is_flashsale = is_flashsale;
    }

    public String getWinning_num() {
        return winning_num;
    }

    public void setWinning_num(String winning_num) {
        this.winning_num = winning_num;
    }
}
