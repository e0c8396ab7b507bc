/*
 * Holds the parsed launch-check reply that CheckPresenter hands to CheckView.checkSuccess: a
 * status and a success flag wrapped around a DataBean. DataBean nests one ExtraDataBean and two
 * VersionDataBean records of the same shape, one read as the current version data and one as the
 * update data. All these types are plain getter and setter beans and all are Serializable, so each
 * nested type must stay Serializable for an instance to serialize whole. A nested object is null
 * when the reply lacks that section.
 */
package com.renvezo.namitveasy.android.launch;

import java.io.Serializable;

public class EquipmentJson implements Serializable {

    /**
     * LaunchActivity.checkSuccess reads through this and the nested beans with no null checks of
     * its own.
     */
    private DataBean data;
    /**
     * Not consulted in the launch flow: checkSuccess runs for any 2xx reply, whatever this holds.
     */
    private String status;
    /**
     * Primitive, so it reads false when the reply leaves it out.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Groups the three sections of the reply. LaunchActivity reads from each of them.
     */
    public static class DataBean implements Serializable {

        /**
         * Only extraValue1 is read, and only when contentID is set but does not start with "http".
         */
        private ExtraDataBean extraData;
        /**
         * LaunchActivity reads only its versionCode and versionDownloadUrl, to decide whether an
         * update link goes to WebActivity.
         */
        private VersionDataBean updateVersionData;
        /**
         * Supplies the home address, the URL prefix, the launch image URL and that image's time
         * stamp.
         */
        private VersionDataBean versionData;

        public VersionDataBean getVersionData() {
            return versionData;
        }

        public void setVersionData(VersionDataBean versionData) {
            this.versionData = versionData;
        }

        public VersionDataBean getUpdateVersionData() {
            return updateVersionData;
        }

        public void setUpdateVersionData(VersionDataBean updateVersionData) {
            this.updateVersionData = updateVersionData;
        }

        public ExtraDataBean getExtraData() {
            return extraData;
        }

        public void setExtraData(ExtraDataBean extraData) {
            this.extraData = extraData;
        }


        /**
         * Three strings from the reply. LaunchActivity reads only extraValue1.
         */
        public static class ExtraDataBean implements Serializable {

            private String extraPlatform;
            private String extraStatus;
            /**
             * Appended to versionDomainPrefix by plain concatenation with no separator. For
             * example, prefix "a/" and value "b" give "a/b".
             */
            private String extraValue1;

            public String getExtraPlatform() {
                return extraPlatform;
            }

            public void setExtraPlatform(String extraPlatform) {
                this.extraPlatform = extraPlatform;
            }

            public String getExtraStatus() {
                return extraStatus;
            }

            public void setExtraStatus(String extraStatus) {
                this.extraStatus = extraStatus;
            }

            public String getExtraValue1() {
                return extraValue1;
            }

            public void setExtraValue1(String extraValue1) {
                this.extraValue1 = extraValue1;
            }
        }

        /**
         * The same shape serves both the current and the update record, so a field added here
         * appears in both.
         */
        public static class VersionDataBean implements Serializable {

            /**
             * Numeric fields are long, so they read 0 when the reply omits them. A missing
             * versionCode therefore never passes the greater-than-221 test.
             */
            private long uTvType;
            private long versionCode;
            private String versionDomain;
            /**
             * Opened as the web URL when contentID starts with "http".
             */
            private String versionDomainHome;
            /**
             * Used as the prefix joined with extraValue1 when contentID is set but does not start
             * with "http".
             */
            private String versionDomainPrefix;
            /**
             * Read from the update record only.
             */
            private String versionDownloadUrl;
            /**
             * Launch image URL. LaunchActivity looks for a local copy and downloads it when the
             * copy is missing or out of date.
             */
            private String versionLaunchImg;
            private String versionName;
            private long versionPkId;
            private long versionPlugCode;
            private String versionPlugUrl;
            private String versionUpdateIntro;
            /**
             * Compared with the stored time of the last launch image. A larger value starts a
             * download and, after a successful save, becomes the new stored time.
             */
            private long versionUpdateTime;
            private long versionUpdateType;
            private long versionVersion;

            public long getUTvType() {
                return uTvType;
            }

            public void setUTvType(long uTvType) {
                this.uTvType = uTvType;
            }

            public long getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(long versionCode) {
                this.versionCode = versionCode;
            }

            public String getVersionDomain() {
                return versionDomain;
            }

            public void setVersionDomain(String versionDomain) {
                this.versionDomain = versionDomain;
            }

            public String getVersionDomainHome() {
                return versionDomainHome;
            }

            public void setVersionDomainHome(String versionDomainHome) {
                this.versionDomainHome = versionDomainHome;
            }

            public String getVersionDomainPrefix() {
                return versionDomainPrefix;
            }

            public void setVersionDomainPrefix(String versionDomainPrefix) {
                this.versionDomainPrefix = versionDomainPrefix;
            }

            public String getVersionDownloadUrl() {
                return versionDownloadUrl;
            }

            public void setVersionDownloadUrl(String versionDownloadUrl) {
                this.versionDownloadUrl = versionDownloadUrl;
            }

            public String getVersionLaunchImg() {
                return versionLaunchImg;
            }

            public void setVersionLaunchImg(String versionLaunchImg) {
                this.versionLaunchImg = versionLaunchImg;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public long getVersionPkId() {
                return versionPkId;
            }

            public void setVersionPkId(long versionPkId) {
                this.versionPkId = versionPkId;
            }

            public long getVersionPlugCode() {
                return versionPlugCode;
            }

            public void setVersionPlugCode(long versionPlugCode) {
                this.versionPlugCode = versionPlugCode;
            }

            public String getVersionPlugUrl() {
                return versionPlugUrl;
            }

            public void setVersionPlugUrl(String versionPlugUrl) {
                this.versionPlugUrl = versionPlugUrl;
            }

            public String getVersionUpdateIntro() {
                return versionUpdateIntro;
            }

            public void setVersionUpdateIntro(String versionUpdateIntro) {
                this.versionUpdateIntro = versionUpdateIntro;
            }

            public long getVersionUpdateTime() {
                return versionUpdateTime;
            }

            public void setVersionUpdateTime(long versionUpdateTime) {
                this.versionUpdateTime = versionUpdateTime;
            }

            public long getVersionUpdateType() {
                return versionUpdateType;
            }

            public void setVersionUpdateType(long versionUpdateType) {
                this.versionUpdateType = versionUpdateType;
            }

            public long getVersionVersion() {
                return versionVersion;
            }

            public void setVersionVersion(long versionVersion) {
                this.versionVersion = versionVersion;
            }
        }
    }
}
