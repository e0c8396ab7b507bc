/*
 * Builds URLs for fetching a static IP list: each getter fills the device id into a fixed
 * template, then addChannelUrl appends the app version and package name taken from the ApiManager
 * singleton.
 */
package tv.fun.com.funnet.util;

import android.text.TextUtils;

import tv.fun.com.funnet.ApiManager;

public class HttpUrl {

    public static final String FAV_KEY = "FAV_KEY_PLACEHOLDER";
    public static final String MD5_KEY = "MD5_KEY_PLACEHOLDER";

    private static final String awsIpUpdateHttpUrl = "http://etc.media-host.example/tv/staticips?cl=funtv&fudid=%s";
    private static final String awsIpUpdateHttpsUrl = "https://etc.media-host.example/tv/staticips?cl=funtv&fudid=%s";
    private static final String awsWhIpUpdateUrl = "https://qv.tv.media-host.example/millet/datapost/tv/staticips?cl=funtv&fudid=%s";


    /**
     * The fudid fills the single %s slot; a null fudid is formatted as the text "null".
     */
    public static String getAwsIpHttpsUrl(String fudid) {
        String url =  String.format(awsIpUpdateHttpsUrl, fudid);
        return addChannelUrl(url);
    }

    public static String getAwsIpHttpUrl(String fudid) {
        String url =  String.format(awsIpUpdateHttpUrl, fudid);
        return addChannelUrl(url);
    }

    public static String getWhAwsIpUrl(String fudid) {
        String url =  String.format(awsWhIpUpdateUrl, fudid);
        return addChannelUrl(url);
    }

    /**
     * Uses "?" when the URL has no query yet and "&" otherwise, so "a" becomes
     * "a?version=V&packageName=P"; the templates above already contain "?" and take the "&" form.
     * Null or empty input is returned unchanged.
     */
    public static String addChannelUrl(String url) {

        if(TextUtils.isEmpty(url)){
            return url;
        }

        StringBuffer buffer = new StringBuffer(url);

        if(!url.contains("?")) {
            buffer.append("?version=");
        } else {
            buffer.append("&version=");
        }
        buffer.append(ApiManager.getInstance().getAppVersion());

        buffer.append("&packageName=");
        buffer.append(ApiManager.getInstance().getPackageName());

        return buffer.toString();

    }
}
