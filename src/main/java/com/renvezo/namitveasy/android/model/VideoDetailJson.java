/*
 * Holds one series' detail answer: summary values for the series, a list of TeleplaysBean entries
 * and a list of VideosBean entries, each a plain bean with a getter and setter per field. The
 * outer object and its nested beans share no state, and nothing links the values in one to those
 * in another. Lists are stored and returned by reference, and any field never set stays 0 or null.
 * Callers reach an entry by getting a list and indexing it, so they must handle a null list when
 * it was never set.
 */
package com.renvezo.namitveasy.android.model;

import java.util.List;

/**
 * Six outer fields repeat TeleplaysBean's names and types, but the outer object has no
 * tSelfSeriesId and adds tSummaryMedium, so the series' own id is not carried at this level.
 */
public class VideoDetailJson {
    /**
     * isCollected, isUserVip and the other int status fields are kept as raw numbers; this class
     * gives no meaning to any value and checks no range.
     */
    private int isCollected;
    private int isUserVip;
    private int tBrowseNumber;
    private String tCover;
    private String tCoverAnime;
    private String tSummaryMedium;
    private String tTitleName;
    /**
     * Nothing ties tTotalVideo to videos.size(); the count is whatever was set and can differ from
     * the list length.
     */
    private int tTotalVideo;
    private int tVipStatus;
    /**
     * Both lists stay null until their setters run, so getTeleplays() and getVideos() can return
     * null rather than an empty list.
     */
    private List<TeleplaysBean> teleplays;
    private List<VideosBean> videos;

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getIsUserVip() {
        return isUserVip;
    }

    public void setIsUserVip(int isUserVip) {
        this.isUserVip = isUserVip;
    }

    public int getTBrowseNumber() {
        return tBrowseNumber;
    }

    public void setTBrowseNumber(int tBrowseNumber) {
        this.tBrowseNumber = tBrowseNumber;
    }

    public String getTCover() {
        return tCover;
    }

    public void setTCover(String tCover) {
        this.tCover = tCover;
    }

    public String getTCoverAnime() {
        return tCoverAnime;
    }

    public void setTCoverAnime(String tCoverAnime) {
        this.tCoverAnime = tCoverAnime;
    }

    public String getTSummaryMedium() {
        return tSummaryMedium;
    }

    public void setTSummaryMedium(String tSummaryMedium) {
        this.tSummaryMedium = tSummaryMedium;
    }

    public String getTTitleName() {
        return tTitleName;
    }

    public void setTTitleName(String tTitleName) {
        this.tTitleName = tTitleName;
    }

    public int getTTotalVideo() {
        return tTotalVideo;
    }

    public void setTTotalVideo(int tTotalVideo) {
        this.tTotalVideo = tTotalVideo;
    }

    public int getTVipStatus() {
        return tVipStatus;
    }

    public void setTVipStatus(int tVipStatus) {
        this.tVipStatus = tVipStatus;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this object's contents
     * too.
     */
    public List<TeleplaysBean> getTeleplays() {
        return teleplays;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through getTeleplays().
     */
    public void setTeleplays(List<TeleplaysBean> teleplays) {
        this.teleplays = teleplays;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    /**
     * Static nested bean, so instances exist without an enclosing VideoDetailJson; its
     * tSelfSeriesId is an int, unlike the String field of that name in JsonMode.
     */
    public static class TeleplaysBean {
        private int tBrowseNumber;
        private String tCover;
        private String tCoverAnime;
        private int tSelfSeriesId;
        private String tTitleName;
        private int tTotalVideo;
        private int tVipStatus;

        public int getTBrowseNumber() {
            return tBrowseNumber;
        }

        public void setTBrowseNumber(int tBrowseNumber) {
            this.tBrowseNumber = tBrowseNumber;
        }

        public String getTCover() {
            return tCover;
        }

        public void setTCover(String tCover) {
            this.tCover = tCover;
        }

        public String getTCoverAnime() {
            return tCoverAnime;
        }

        public void setTCoverAnime(String tCoverAnime) {
            this.tCoverAnime = tCoverAnime;
        }

        public int getTSelfSeriesId() {
            return tSelfSeriesId;
        }

        public void setTSelfSeriesId(int tSelfSeriesId) {
            this.tSelfSeriesId = tSelfSeriesId;
        }

        public String getTTitleName() {
            return tTitleName;
        }

        public void setTTitleName(String tTitleName) {
            this.tTitleName = tTitleName;
        }

        public int getTTotalVideo() {
            return tTotalVideo;
        }

        public void setTTotalVideo(int tTotalVideo) {
            this.tTotalVideo = tTotalVideo;
        }

        public int getTVipStatus() {
            return tVipStatus;
        }

        public void setTVipStatus(int tVipStatus) {
            this.tVipStatus = tVipStatus;
        }
    }

    /**
     * Static nested bean for one entry of videos, carrying four int id fields, a long vSelfVideoId
     * and a String vVid; none of them is checked for uniqueness within the list.
     */
    public static class VideosBean {
        private int cPkId;
        private int tPkId;
        private int tSelfSeriesId;
        /**
         * vBitrate, vDuration, vFileName, vFileSize and vNumberOfFrames are stored as text; the
         * class never parses them, so a caller needing a number must parse it.
         */
        private String vBitrate;
        /**
         * An int, so it holds at most 2147483647; a wider value must be reduced before
         * setVCreatTime accepts it.
         */
        private int vCreatTime;
        private int vDelStatus;
        private String vDuration;
        private String vFileName;
        private String vFileSize;
        private String vNumberOfFrames;
        private int vOnlineStatus;
        /**
         * vOrder is only stored; no method sorts videos by it, so list order is the order the list
         * was given in.
         */
        private int vOrder;
        private int vPkId;
        private String vPlayUrl;
        /**
         * long here and in VideoSingleJson, so the two ids compare directly, while JsonMode keeps
         * this id as String.
         */
        private long vSelfVideoId;
        private String vTransferUrl;
        private String vVid;
        private int vVipStatus;

        public int getCPkId() {
            return cPkId;
        }

        public void setCPkId(int cPkId) {
            this.cPkId = cPkId;
        }

        public int getTPkId() {
            return tPkId;
        }

        public void setTPkId(int tPkId) {
            this.tPkId = tPkId;
        }

        public int getTSelfSeriesId() {
            return tSelfSeriesId;
        }

        public void setTSelfSeriesId(int tSelfSeriesId) {
            this.tSelfSeriesId = tSelfSeriesId;
        }

        public String getVBitrate() {
            return vBitrate;
        }

        public void setVBitrate(String vBitrate) {
            this.vBitrate = vBitrate;
        }

        public int getVCreatTime() {
            return vCreatTime;
        }

        public void setVCreatTime(int vCreatTime) {
            this.vCreatTime = vCreatTime;
        }

        public int getVDelStatus() {
            return vDelStatus;
        }

        public void setVDelStatus(int vDelStatus) {
            this.vDelStatus = vDelStatus;
        }

        public String getVDuration() {
            return vDuration;
        }

        public void setVDuration(String vDuration) {
            this.vDuration = vDuration;
        }

        public String getVFileName() {
            return vFileName;
        }

        public void setVFileName(String vFileName) {
            this.vFileName = vFileName;
        }

        public String getVFileSize() {
            return vFileSize;
        }

        public void setVFileSize(String vFileSize) {
            this.vFileSize = vFileSize;
        }

        public String getVNumberOfFrames() {
            return vNumberOfFrames;
        }

        public void setVNumberOfFrames(String vNumberOfFrames) {
            this.vNumberOfFrames = vNumberOfFrames;
        }

        public int getVOnlineStatus() {
            return vOnlineStatus;
        }

        public void setVOnlineStatus(int vOnlineStatus) {
            this.vOnlineStatus = vOnlineStatus;
        }

        public int getVOrder() {
            return vOrder;
        }

        public void setVOrder(int vOrder) {
            this.vOrder = vOrder;
        }

        public int getVPkId() {
            return vPkId;
        }

        public void setVPkId(int vPkId) {
            this.vPkId = vPkId;
        }

        public String getVPlayUrl() {
            return vPlayUrl;
        }

        public void setVPlayUrl(String vPlayUrl) {
            this.vPlayUrl = vPlayUrl;
        }

        public long getVSelfVideoId() {
            return vSelfVideoId;
        }

        public void setVSelfVideoId(long vSelfVideoId) {
            this.vSelfVideoId = vSelfVideoId;
        }

        public String getVTransferUrl() {
            return vTransferUrl;
        }

        public void setVTransferUrl(String vTransferUrl) {
            this.vTransferUrl = vTransferUrl;
        }

        public String getVVid() {
            return vVid;
        }

        public void setVVid(String vVid) {
            this.vVid = vVid;
        }

        public int getVVipStatus() {
            return vVipStatus;
        }

        public void setVVipStatus(int vVipStatus) {
            this.vVipStatus = vVipStatus;
        }
    }
}
