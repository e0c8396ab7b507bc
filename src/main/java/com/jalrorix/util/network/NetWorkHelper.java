package com.jalrorix.util.network;

import okhttp3.OkHttpClient;

/**
 * The book module's server address and its shared OkHttpClient, set by BookSdkManager from its
 * configuration.
 */
public class NetWorkHelper {
    private static final NetWorkHelper instance = new NetWorkHelper();
    private String baseUrl;
    private OkHttpClient okHttpClient;

    public static NetWorkHelper getInstance() {
        return instance;
    }

    public void init(String baseUrl, OkHttpClient okHttpClient) {
        this.baseUrl = baseUrl;
        this.okHttpClient = okHttpClient;
    }

    /** The server address, without a trailing "/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (instance.okHttpClient == null) {
            instance.okHttpClient = new OkHttpClient();
        }
        return instance.okHttpClient;
    }
}
