/*
 * Mutable data holder of thirteen fields, each with one getter and one setter; nothing is checked
 * or derived, so every value is exactly what the last setter stored, and an unset field reads as 0
 * or null.
 */
package com.renvezo.namitveasy.android.model;

/**
 * No field carries a serialization annotation, so a reflection-based converter such as the Gson
 * one built in RetrofitManager would map JSON keys spelled exactly like these field names.
 */
public class JsonMode {
    /**
     * Both times are plain longs and no setter compares them, so nothing keeps the start before
     * the end.
     */
    private long infoEndTime;
    private long infoStartTime;
    private int receiveActionCode;
    private int receiveInfoPort;
    private String receiveInfoReserved1;
    private String receiveInfoReserved2;
    private int receivePlatformSelfId;
    /**
     * Held as String here, while TeleplaysBean and VideosBean keep a field of this name as int, so
     * copying between them needs a conversion.
     */
    private String tSelfSeriesId;
    private String uCityCode;
    private String uIdentityId;
    private String uIp;
    private int uProvinceCode;
    /**
     * String here but long in VideosBean and VideoSingleJson, so a long id must be turned into
     * text before it is set.
     */
    private String vSelfVideoId;

    public long getInfoEndTime() {
        return infoEndTime;
    }

    public void setInfoEndTime(long infoEndTime) {
        this.infoEndTime = infoEndTime;
    }

    public long getInfoStartTime() {
        return infoStartTime;
    }

    public void setInfoStartTime(long infoStartTime) {
        this.infoStartTime = infoStartTime;
    }

    /**
     * Returns long although the field is int, so the stored value comes back widened without
     * change (7 comes back as 7L), while the setter still accepts only an int.
     */
    public long getReceiveActionCode() {
        return receiveActionCode;
    }

    public void setReceiveActionCode(int receiveActionCode) {
        this.receiveActionCode = receiveActionCode;
    }

    public int getReceiveInfoPort() {
        return receiveInfoPort;
    }

    public void setReceiveInfoPort(int receiveInfoPort) {
        this.receiveInfoPort = receiveInfoPort;
    }

    public String getReceiveInfoReserved1() {
        return receiveInfoReserved1;
    }

    public void setReceiveInfoReserved1(String receiveInfoReserved1) {
        this.receiveInfoReserved1 = receiveInfoReserved1;
    }

    public String getReceiveInfoReserved2() {
        return receiveInfoReserved2;
    }

    public void setReceiveInfoReserved2(String receiveInfoReserved2) {
        this.receiveInfoReserved2 = receiveInfoReserved2;
    }

    public int getReceivePlatformSelfId() {
        return receivePlatformSelfId;
    }

    public void setReceivePlatformSelfId(int receivePlatformSelfId) {
        this.receivePlatformSelfId = receivePlatformSelfId;
    }

    public String getTSelfSeriesId() {
        return tSelfSeriesId;
    }

    public void setTSelfSeriesId(String tSelfSeriesId) {
        this.tSelfSeriesId = tSelfSeriesId;
    }

    public String getUCityCode() {
        return uCityCode;
    }

    public void setUCityCode(String uCityCode) {
        this.uCityCode = uCityCode;
    }

    public String getUIdentityId() {
        return uIdentityId;
    }

    public void setUIdentityId(String uIdentityId) {
        this.uIdentityId = uIdentityId;
    }

    public String getUIp() {
        return uIp;
    }

    public void setUIp(String uIp) {
        this.uIp = uIp;
    }

    public int getUProvinceCode() {
        return uProvinceCode;
    }

    public void setUProvinceCode(int uProvinceCode) {
        this.uProvinceCode = uProvinceCode;
    }

    public String getVSelfVideoId() {
        return vSelfVideoId;
    }

    public void setVSelfVideoId(String vSelfVideoId) {
        this.vSelfVideoId = vSelfVideoId;
    }
}
