/*
 * Holds the book SDK's settings: channel id, key, host, book and cache folders, HTTP client and
 * user-agent. Values are collected on the Builder and copied field by field into a new config by
 * the constructor. The config's fields are package-private, so only code in this package reads
 * them. Nothing is checked or given a default, so any setter left uncalled leaves its field null.
 */
package jalrorix.booksdk;

import java.io.File;

import okhttp3.OkHttpClient;

public class BookSdkConfig {
    /**
     * 渠道id
     */
    String appId;
    /**
     * 校验码
     */
    String appkey;
    /**
     * 数据请求host
     */
    String host;
    /**
     * 点读书解压保存的文件夹
     */
    File bookDir;
    /**
     * 缓存文件夹
     */
    File cacheDir;
    /**
     * okhttpclient
     */
    OkHttpClient okHttpClient;
    /**
     * 请求user-agent
     */
    String ua;

    /**
     * Copies the builder's current values; later changes to the builder do not reach this config.
     */
    public BookSdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.appkey = builder.appkey;
        this.host = builder.host;
        this.bookDir = builder.bookDir;
        this.cacheDir = builder.cacheDir;
        this.okHttpClient = builder.okHttpClient;
        this.ua = builder.ua;
    }

    public static class Builder {
        private String appId;
        private String appkey;
        private String host;
        private File bookDir;
        private File cacheDir;
        private OkHttpClient okHttpClient;
        private String ua;

        /**
         * Can be called more than once; each call yields a separate config with the builder's
         * values at that moment.
         */
        public BookSdkConfig build() {
            return new BookSdkConfig(this);
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setBookDir(File bookDir) {
            this.bookDir = bookDir;
            return this;
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }
    }
}
