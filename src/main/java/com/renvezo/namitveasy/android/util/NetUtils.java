package com.renvezo.namitveasy.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The kind of network the device is on, and whether an address lies on a page's host.
 */
public class NetUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_MOBILE = 1;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_ETHERNET = 3;

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_ETHERNET;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** Whether url lies on the host of pageUrl, the page that a web screen opened with the user's token. */
    public static boolean isSameHost(String url, String pageUrl) {
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost());
    }
}
