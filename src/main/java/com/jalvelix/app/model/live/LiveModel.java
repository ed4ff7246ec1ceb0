/*
 * Carries a list of live room entries, each a flat bag of 24 fields with plain getters and
 * setters. No method validates, converts or derives a value; whatever is set is returned
 * unchanged. Unset int and long fields read as 0, and unset strings and the list read as null. The
 * only structure is the outer list holding the room entries.
 */
package com.jalvelix.app.model.live;

import java.io.Serializable;
import java.util.List;

public class LiveModel implements Serializable {
    /**
     * Null until set. The getter hands back this same list, not a copy, so changes made through it
     * change this model.
     */
    private List<RoomListBean> roomList;

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListBean> roomList) {
        this.roomList = roomList;
    }

    /**
     * Static nested class, so entries can be created and filled without an enclosing LiveModel
     * instance.
     */
    public static class RoomListBean {

        /**
         * Numeric identifier of the room. Reads 0 until it is set.
         */
        private int roomId;
        private String nickname;
        /**
         * Counter fields keep whatever value they are given; the class itself never increments,
         * resets or bounds them.
         */
        private int onlineCount;
        /**
         * An int code whose meaning is decided by the code that reads it; this class attaches no
         * meaning to any value.
         */
        private int liveStatus;
        /**
         * Held as a long, so values beyond the int range are kept intact. No unit or conversion is
         * applied here.
         */
        private long liveStartTime;
        /**
         * Each image field below is an independent string. Setting one variant never fills in or
         * updates the others, so a caller that prefers one size must fall back to another itself
         * when that one is null.
         */
        private String portrait;
        private String portrait_100;
        /**
         * A base poster plus four suffixed variants. Each of the five is set and read separately.
         */
        private String poster;
        private String poster_path_290;
        private String poster_path_300;
        private String poster_path_272;
        private String poster_path_400;
        /**
         * The live poster follows the same pattern as the poster: one base field and four suffixed
         * siblings, with no link between them.
         */
        private String livePoster;
        private String livePoster_path_290;
        private String livePoster_path_300;
        private String livePoster_path_272;
        private String livePoster_path_400;
        /**
         * Level and gender are stored as raw ints. Any mapping to labels or ranges happens outside
         * this class.
         */
        private int actorLevel;
        private int gender;
        /**
         * Kept as an opaque string, and null when unset. Nothing here checks its format before it
         * is handed to a player or a link handler.
         */
        private String liveStream;
        /**
         * Mode, source and screen type are raw int codes. All three read 0 when absent, which
         * callers cannot tell apart from an explicit 0.
         */
        private int roomMode;
        private int roomSource;
        private int screenType;
        /**
         * Null when unset, like every other string here. It is stored and returned verbatim.
         */
        private String link;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public long getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPortrait_100() {
            return portrait_100;
        }

        public void setPortrait_100(String portrait_100) {
            this.portrait_100 = portrait_100;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getPoster_path_290() {
            return poster_path_290;
        }

        public void setPoster_path_290(String poster_path_290) {
            this.poster_path_290 = poster_path_290;
        }

        public String getPoster_path_300() {
            return poster_path_300;
        }

        public void setPoster_path_300(String poster_path_300) {
            this.poster_path_300 = poster_path_300;
        }

        public String getPoster_path_272() {
            return poster_path_272;
        }

        public void setPoster_path_272(String poster_path_272) {
            this.poster_path_272 = poster_path_272;
        }

        public String getPoster_path_400() {
            return poster_path_400;
        }

        public void setPoster_path_400(String poster_path_400) {
            this.poster_path_400 = poster_path_400;
        }

        public String getLivePoster() {
            return livePoster;
        }

        public void setLivePoster(String livePoster) {
            this.livePoster = livePoster;
        }

        public String getLivePoster_path_290() {
            return livePoster_path_290;
        }

        public void setLivePoster_path_290(String livePoster_path_290) {
            this.livePoster_path_290 = livePoster_path_290;
        }

        public String getLivePoster_path_300() {
            return livePoster_path_300;
        }

        public void setLivePoster_path_300(String livePoster_path_300) {
            this.livePoster_path_300 = livePoster_path_300;
        }

        public String getLivePoster_path_272() {
            return livePoster_path_272;
        }

        public void setLivePoster_path_272(String livePoster_path_272) {
            this.livePoster_path_272 = livePoster_path_272;
        }

        public String getLivePoster_path_400() {
            return livePoster_path_400;
        }

        public void setLivePoster_path_400(String livePoster_path_400) {
            this.livePoster_path_400 = livePoster_path_400;
        }

        public int getActorLevel() {
            return actorLevel;
        }

        public void setActorLevel(int actorLevel) {
            this.actorLevel = actorLevel;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getLiveStream() {
            return liveStream;
        }

        public void setLiveStream(String liveStream) {
            this.liveStream = liveStream;
        }

        public int getRoomMode() {
            return roomMode;
        }

        public void setRoomMode(int roomMode) {
            this.roomMode = roomMode;
        }

        public int getRoomSource() {
            return roomSource;
        }

        public void setRoomSource(int roomSource) {
            this.roomSource = roomSource;
        }

        public int getScreenType() {
            return screenType;
        }

        public void setScreenType(int screenType) {
            this.screenType = screenType;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
