/*
 * Plain holder for one video's address string, an int vipType and a long vSelfVideoId of the same
 * type VideosBean uses; unset fields read as null or 0.
 */
package com.renvezo.namitveasy.android.model;

public class VideoSingleJson {
    private String liveUrl;
    private int vipType;
    private long vSelfVideoId;

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public long getVSelfVideoId() {
        return vSelfVideoId;
    }

    public void setVSelfVideoId(long vSelfVideoId) {
        this.vSelfVideoId = vSelfVideoId;
    }
}
