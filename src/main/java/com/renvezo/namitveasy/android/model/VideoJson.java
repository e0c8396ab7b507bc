/*
 * Maps the getVideoUrl answer: BaseJson's status and message plus one data object with the play
 * URL, two long ids and the last play time.
 */
package com.renvezo.namitveasy.android.model;

import com.renvezo.namitveasy.android.network.BaseJson;

/**
 * The play address of one video (getVideoUrl) and the ids of its play record.
 */
public class VideoJson extends BaseJson {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields stay null or 0 when the answer omits them.
     */
    public static class DataBean {
        private String playUrl;
        /**
         * rvPkId and playPkId are longs, so large server ids fit.
         */
        private long rvPkId;
        private long playPkId;
        private long lastPlayTime;

        public String getPlayUrl() {
            return playUrl;
        }

        public long getRvPkId() {
            return rvPkId;
        }

        public long getPlayPkId() {
            return playPkId;
        }

        public long getLastPlayTime() {
            return lastPlayTime;
        }
    }
}
