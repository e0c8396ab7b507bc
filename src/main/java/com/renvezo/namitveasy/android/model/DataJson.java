package com.renvezo.namitveasy.android.model;

/**
 * The page's play request (the dataJson of boxPublicCollectVideo): how to play, where a collection
 * starts, and the login and order pages to open when the server refuses the video.
 */
public class DataJson {
    private int playType;
    private int currentPosition;
    private String loginUrl;
    private String orderUrl;

    public int getPlayType() {
        return playType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }
}
